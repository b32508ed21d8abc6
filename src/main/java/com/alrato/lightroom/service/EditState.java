/*
 * Serializable edit name and strength, holding the document they belong to, which is saved along
 * with them.
 */
package com.alrato.lightroom.service;

import java.io.Serializable;

/**
 * The edit state.
 */
public class EditState implements Serializable {
    public static final long serialVersionUID = 8953832831202944613L;

    final Document document;

    public String name;

    public float strength;

    public EditState(Document document) {
        this.document = document;
    }


}
