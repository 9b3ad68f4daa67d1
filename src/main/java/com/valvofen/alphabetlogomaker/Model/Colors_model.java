package com.valvofen.alphabetlogomaker.Model;

/**
 * One swatch of a colour grid.
 */
public class Colors_model {
    private final int color;

    public Colors_model(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
