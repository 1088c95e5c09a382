/*
 * One province read from the province.json asset, holding its name and its cities; each city holds
 * its name and a plain list of area names.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * A province of the province.json asset, with its cities and their areas ({name, city: [{name,
 * area: [...]}]}).
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter is named getCityList, but the field keeps the asset's key name, city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * A city with its areas.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
