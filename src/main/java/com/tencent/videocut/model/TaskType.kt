/*
 * Lists task kinds as a proto3 enum whose integer values 0 to 2 map to constants through fromValue
 * and ADAPTER.
 */
package com.tencent.videocut.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

enum class TaskType(override val value: Int): WireEnum {
    TASK_TYPE_UNKNOWN(0),

    IP_EXPLAIN(1),

    ENTERTAINMENT(2);

    companion object {
        /**
         * TASK_TYPE_UNKNOWN, with value 0, is passed in as this enum's proto3 default.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TaskType> = object : EnumAdapter<TaskType>(
            TaskType::class,
            Syntax.PROTO_3,
            TASK_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): TaskType? = TaskType.fromValue(value)
        }

        /**
         * Any integer other than 0, 1 or 2 yields null rather than TASK_TYPE_UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: Int): TaskType? = when (value) {
            0 -> TASK_TYPE_UNKNOWN
            1 -> IP_EXPLAIN
            2 -> ENTERTAINMENT
            else -> null
        }
    }
}
