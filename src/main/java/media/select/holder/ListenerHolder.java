/*
 * Keeps one PathListCallback in a static field so one component can store it and another read it;
 * clearing sets it back to null.
 */
package media.select.holder;

import media.select.callback.PathListCallback;

/**
 * 功能：监听器互相传递临时保存工具类
 */
public class ListenerHolder {

    public static PathListCallback listener;

    public static void setListener(PathListCallback pathListener){
        listener = pathListener;
    }

    public static void clearListener(){
       if (listener != null){
            listener = null;
       }
    }
}
