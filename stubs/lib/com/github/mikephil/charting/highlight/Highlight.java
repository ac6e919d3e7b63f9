// Stand-in for MPAndroidChart (not served by the registry here): a highlighted value; the app only passes it along.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
