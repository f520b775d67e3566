/*
 * DiffUtil treats two actor wrappers as the same row when their actor ids match. Toggling
 * isSelected or selectIndex keeps the id, so the row is rebound in place instead of removed and
 * reinserted.
 */
package app.picker.material.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * 角色信息比较工具
 */
class ActorDiffCallback : DiffUtil.ItemCallback<MaterialGroupActorWrapper>() {
    override fun areContentsTheSame(oldItem: MaterialGroupActorWrapper, newItem: MaterialGroupActorWrapper): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: MaterialGroupActorWrapper,
        newItem: MaterialGroupActorWrapper
    ): Boolean {
        return oldItem.actor.id == newItem.actor.id
    }
}
