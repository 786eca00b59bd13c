// Stand-in for MPAndroidChart's Description (not served): the chart's description, which the app
// only switches off; it is given no text, so there is none to draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
