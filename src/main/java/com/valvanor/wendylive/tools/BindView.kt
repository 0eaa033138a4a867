@file:JvmName("BindView")

package com.valvanor.wendylive.tools

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that find a view by id on first read (Kotterknife style):
 * `val title: TextView by bindView(R.id.title)`.
 */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    bindView(this, id)

/**
 * The same for a view holder given explicitly, e.g. `by bindView(this, R.id.title)`.
 */
@JvmName("bindHolderView")
fun <V : View> bindView(holder: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<Any?, V> =
    Lazy { prop -> holder.itemView.findViewById<V>(id) ?: viewNotFound(id, prop) }

/**
 * Read from the fragment's current view each time, so it follows the view being recreated; read
 * it only while the view exists.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    ReadOnlyProperty { thisRef, prop ->
      val view = thisRef.view ?: throw IllegalStateException("View of ${thisRef.javaClass.simpleName} is not created for '${prop.name}'")
      view.findViewById<V>(id) ?: viewNotFound(id, prop)
    }

private fun viewNotFound(id: Int, prop: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${prop.name}' not found.")

private class Lazy<V>(private val initializer: (KProperty<*>) -> V) : ReadOnlyProperty<Any?, V> {
  private var value: V? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): V {
    return value ?: initializer(property).also { value = it }
  }
}
