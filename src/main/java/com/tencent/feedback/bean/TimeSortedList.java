/*
 * Keeps a most-recent-first list capped at maxSize. putElement moves an equal element to the front
 * instead of adding a duplicate, and drops the oldest entry when the cap is exceeded.
 */
package com.tencent.feedback.bean;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 时间序存储的list
 */
public class TimeSortedList<T extends Serializable> implements Serializable {

    public LinkedList<T> dataList;
    public int maxSize;

    public TimeSortedList(int max) {
        this.maxSize = max;
        this.dataList = new LinkedList<>();
    }

    /**
     * Matches with equals, so two Category objects with the same levelId count as one; only the
     * last match found is removed.
     */
    private void remove(T data) {
        if (data == null) {
            return;
        }
        T removeData = null;
        for (T element : dataList) {
            if (element.equals(data)) {
                removeData = element;
            }
        }
        if (removeData != null) {
            dataList.remove(removeData);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it bypass the size cap.
     */
    public List<T> getElementList() {
        return this.dataList;
    }

    public void putElement(T data) {
        if (data == null) {
            return;
        }
        remove(data);
        dataList.addFirst(data);
        // With maxSize 3 and [C, B, A], putting D gives [D, C, B, A] and then A is dropped.
        // Putting B instead gives [B, C, A] and nothing is dropped.
        if (dataList.size() > maxSize) {
            dataList.removeLast();
        }
    }

    public int size() {
        return dataList.size();
    }

}
