package com.zennolor.panasonic.ui.store.been;

import com.zennolor.panasonic.net.response.store.LocallListDataJson;

import java.util.List;

/**
 * Pairs a region name with its list of areas.
 */
public class LocalBean {
    private String name;
    private List<LocallListDataJson.AreaListData> area;

    public LocalBean(String name, List<LocallListDataJson.AreaListData> area) {
        this.name = name;
        this.area = area;
    }

    public List<LocallListDataJson.AreaListData> getArea() {
        return area;
    }

    public void setArea(List<LocallListDataJson.AreaListData> area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
