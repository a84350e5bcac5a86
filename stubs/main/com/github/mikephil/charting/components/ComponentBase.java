// Stand-in for MPAndroidChart, which is not served here: a chart part (description, legend, axis)
// that can be switched on and off.
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
