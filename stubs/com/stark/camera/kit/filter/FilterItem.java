// Stand-in for the stark camera kit's FilterItem: a filter's name and icon, and the camera filter.
package com.stark.camera.kit.filter;

import com.otaliastudios.cameraview.filter.Filter;

public class FilterItem {

    public String name;
    public int icon;
    public Filter filter;

    public FilterItem(String name, int icon, Filter filter) {
        this.name = name;
        this.icon = icon;
        this.filter = filter;
    }
}
