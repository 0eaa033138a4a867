package com.valvanor.wendylive.ui.main

import android.widget.ImageView

import br.com.instachat.emojilibrary.model.layout.EmojiEditText

/**
 * The activity hosting the stream screens, as their widgets see it.
 */
interface HostContainer {

  /**
   * Connects the emoji keyboard to the chat input; the image view toggles it.
   */
  fun initKeyboard(editText: EmojiEditText, imageView: ImageView)

  /**
   * Leaves the stream screens.
   */
  fun exit()
}
