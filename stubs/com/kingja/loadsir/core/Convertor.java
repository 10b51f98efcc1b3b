// Stand-in for LoadSir's Convertor (com.kingja.loadsir:loadsir), which no registry serves.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/**
 * Maps a caller's state (such as a status code) to the page that shows it.
 */
public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
