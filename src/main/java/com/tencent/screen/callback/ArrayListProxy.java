/*
 * Wraps an existing list of views so that each view already present at construction, and each view
 * passed to add(View), goes through WindowUtils.processView. All other overridden operations
 * forward to realList, so reads and writes on the proxy act on the wrapped list. The storage
 * inherited from ArrayList is never filled, and realList holds the actual contents.
 */
package com.tencent.screen.callback;

import android.view.View;

import lib.kit.screen.util.WindowUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * 代理真实的 View 列表，加入的 View 先经过处理
 */
public class ArrayListProxy extends ArrayList<View> {

    /**
     * Same reference the caller supplied, so changes made through either the proxy or the original
     * list are seen by both.
     */
    public ArrayList<View> realList;

    public ArrayListProxy(ArrayList<View> arrayList) {
        realList = arrayList;
        // 处理列表中已有的 View
        for (View view : arrayList) {
            WindowUtils.processView(view);
        }
    }

    @Override
    public boolean addAll(Collection<? extends View> collection) {
        // Views added in bulk or by index (addAll, add(int, View), set) are stored without
        // processView; only add(View) processes them.
        return realList.addAll(collection);
    }

    @Override
    public void clear() {
        realList.clear();
    }

    @Override
    public boolean contains(Object object) {
        return realList.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return realList.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hash code are those of realList, so the proxy compares equal to any list
        // holding the same views in the same order.
        return realList.equals(object);
    }

    @Override
    public int hashCode() {
        return realList.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return realList.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return realList.isEmpty();
    }

    @Override
    public Iterator<View> iterator() {
        // Iterators come from realList, so removals made through them change the wrapped list.
        return realList.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return realList.lastIndexOf(object);
    }

    @Override
    public ListIterator<View> listIterator() {
        return realList.listIterator();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return realList.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return realList.retainAll(collection);
    }

    @Override
    public int size() {
        return realList.size();
    }

    @Override
    public List<View> subList(int start, int end) {
        return realList.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return realList.toArray();
    }

    @Override
    public boolean addAll(int location, Collection<? extends View> collection) {
        return realList.addAll(location, collection);
    }

    @Override
    public View get(int location) {
        return realList.get(location);
    }

    @Override
    public ListIterator<View> listIterator(int location) {
        return realList.listIterator(location);
    }

    @Override
    public boolean remove(Object object) {
        return realList.remove(object);
    }

    @Override
    public View set(int location, View view) {
        return realList.set(location, view);
    }

    @Override
    public boolean add(View view) {
        // Processing happens before the view is stored, so a view added through this method is
        // never held unprocessed.
        WindowUtils.processView(view);
        return realList.add(view);
    }

    @Override
    public View remove(int location) {
        return realList.remove(location);
    }

    @Override
    public void add(int location, View view) {
        realList.add(location, view);
    }
}
