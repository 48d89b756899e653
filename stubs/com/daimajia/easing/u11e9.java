package com.daimajia.easing;

/**
 * Stand-in for the easing library's base of easing curves, under the scrambled name the app
 * extends (the served com.daimajia.easing:library has no such class).
 */
public abstract class u11e9 {

    /** The curve's value at time, going from begin to begin + change over duration. */
    public abstract Float Ꭶ(float time, float begin, float change, float duration);
}
