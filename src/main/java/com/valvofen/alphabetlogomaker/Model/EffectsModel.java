package com.valvofen.alphabetlogomaker.Model;

/**
 * One grid cell of an image list: the drawable id of a template, effect, logo, sticker, shape,
 * gradient or texture.
 */
public class EffectsModel {
    private final int myImageItem;

    public EffectsModel(int myImageItem) {
        this.myImageItem = myImageItem;
    }

    public int getMyImageItem() {
        return myImageItem;
    }
}
