/*
 * Holds one mutable int index, read through getIndex or the public field.
 */
package com.quabenia.astore.event;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

}
