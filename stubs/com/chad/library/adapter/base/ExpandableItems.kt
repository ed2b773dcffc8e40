// Stand-in for the expandable-item calls of BaseRecyclerViewAdapterHelper 2.x's adapter (expand, collapse,
// getParentPosition), which the served 3.x adapter no longer has; written here as extensions of the 3.x adapter.
// Positions are adapter positions (header rows included), as in 2.x.
package com.chad.library.adapter.base

import com.chad.library.adapter.base.entity.AbstractExpandableItem

@Suppress("UNCHECKED_CAST")
private val BaseQuickAdapter<*, *>.items: MutableList<Any?>
    get() = data as MutableList<Any?>

/** Shows the sub items of the expandable item at position; returns how many rows were added. */
fun BaseQuickAdapter<*, *>.expand(position: Int): Int {
    val index = position - headerLayoutCount
    val item = items.getOrNull(index) as? AbstractExpandableItem<*> ?: return 0
    if (item.isExpanded) {
        return 0
    }
    val subItems = item.subItems.orEmpty()
    item.isExpanded = true
    items.addAll(index + 1, subItems)
    notifyItemChanged(position)
    notifyItemRangeInserted(position + 1, subItems.size)
    return subItems.size
}

/** Hides the sub items (and their open sub items) of the item at position; returns how many rows went. */
fun BaseQuickAdapter<*, *>.collapse(position: Int): Int {
    val index = position - headerLayoutCount
    val item = items.getOrNull(index) as? AbstractExpandableItem<*> ?: return 0
    if (!item.isExpanded) {
        return 0
    }
    var removed = 0
    for (subItem in item.subItems.orEmpty()) {
        val subIndex = items.indexOf(subItem)
        if (subIndex < 0) {
            continue
        }
        if (subItem is AbstractExpandableItem<*> && subItem.isExpanded) {
            removed += collapse(subIndex + headerLayoutCount)
        }
        items.removeAt(items.indexOf(subItem))
        removed++
    }
    item.isExpanded = false
    notifyItemChanged(position)
    notifyItemRangeRemoved(position + 1, removed)
    return removed
}

/** Adapter position of the item's parent; a top-level (level 0) item is its own parent. -1 if none. */
fun BaseQuickAdapter<*, *>.getParentPosition(item: Any): Int {
    val index = items.indexOf(item)
    if (index < 0) {
        return -1
    }
    val level = (item as? AbstractExpandableItem<*>)?.level ?: Int.MAX_VALUE
    if (level == 0) {
        return index + headerLayoutCount
    }
    for (i in index downTo 0) {
        val candidate = items[i] as? AbstractExpandableItem<*> ?: continue
        if (candidate.level in 0 until level) {
            return i + headerLayoutCount
        }
    }
    return -1
}
