/*
 * Holds a category row's icon, title and subtitle views for a RecyclerView and fills them in
 * bind(). An empty or null subtitle is hidden with GONE, so the row closes up instead of keeping
 * blank space. The icon is loaded from the picture URL through ImageHelper, using the icon view's
 * own context.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.ImageHelper;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.ivIcon) ImageView ivIcon;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvSubTitle) TextView tvSubTitle;

  public CategoryViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(String title, String subTitle, String pictureUrl, View.OnClickListener onClickListener) {
    getTvTitle().setText(title);
    if(!TextUtils.isEmpty(subTitle)) {
      getTvSubTitle().setText(subTitle);
      getTvSubTitle().setVisibility(View.VISIBLE);
    } else {
      getTvSubTitle().setVisibility(View.GONE);
    }

    Context context = getIvIcon().getContext();

    ImageHelper.buildImageView(context, pictureUrl, getIvIcon());

    // With a null listener, setOnClickListener is skipped, so a recycled row keeps the listener
    // from its previous binding.
    if (onClickListener != null) {
      itemView.setOnClickListener(onClickListener);
    }
  }


  public ImageView getIvIcon() {
    return ivIcon;
  }

  public TextView getTvTitle() {
    return tvTitle;
  }

  public TextView getTvSubTitle() {
    return tvSubTitle;
  }
}
