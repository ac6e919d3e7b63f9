// Stand-in for MPAndroidChart (not served by the registry here): the easing the app names; charts here do not animate.
package com.github.mikephil.charting.animation;

public enum Easing { EaseInOutQuad }
