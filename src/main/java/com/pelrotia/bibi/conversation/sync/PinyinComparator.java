/*
 * Orders User objects by the natural String order of their first-letter pinyin; any other object
 * type throws ClassCastException.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.api.model.User;

import java.util.Comparator;

class PinyinComparator implements Comparator {
    final ContactSearchLoader loader;

    @Override
    public final int compare(Object o1, Object o2)
    {
        return ((User)o1).getPinyinFirst().compareTo(((User)o2).getPinyinFirst());
    }

    PinyinComparator(ContactSearchLoader contactsearchloader)
    {
        loader = contactsearchloader;
    }
}
