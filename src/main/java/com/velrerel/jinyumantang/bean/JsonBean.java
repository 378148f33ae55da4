/*
 * Holds one named entry with a nested list of CityBean entries, each carrying a name and a list of
 * area strings. Through IPickerViewData, the outer entry can be shown in a picker by its name.
 */
package com.velrerel.jinyumantang.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * getPickerViewText is the IPickerViewData override and returns name unchanged, so an unset name yields null
 * text.
 */
public class JsonBean implements IPickerViewData {

    /**
     * name : 广东
     * city : [{"name":"广州","area":["白云区","海珠区","天河区"]},{"name":"韶关"}]
     */

    private String name;
    /**
     * The field is named city, but its accessors are getCityList and setCityList. Anything
     * matching properties by accessor sees cityList, while anything matching by field sees city.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        /**
         * name : 广州
         * area : ["白云区","海珠区","天河区"]
         */

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
