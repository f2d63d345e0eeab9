/*
 * Maps the city picker data. Hot cities come as a flat list with a separate count, and open cities
 * are grouped under letter headings; each city is a name and a code. CityBean and its ListBean
 * describe a second shape keyed by initial, which adds an ID and names the city orgName.
 */
package com.quaralix.jiajiaclient.model;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 城市列表: 开通城市按字母分组, 另有热门城市.
 * CityBean/ListBean 为旧版城市选择(本地city.json)的结构.
 */
public class SelectCityBean {

    /**
     * Stored apart from hotCityList rather than taken from its size, so the two can disagree if
     * set separately.
     */
    private int hotCityCount;//热门城市数量
    private List<CityList> hotCityList;//热门城市
    /**
     * Starts as an empty list, so getOpenCityList returns non-null unless setOpenCityList is given
     * null. hotCityList has no such default and is null until set.
     */
    private List<OpenCityList> openCityList = new ArrayList<>();//开通城市(按字母分组), 未加载时为空

    public int getHotCityCount() {
        return hotCityCount;
    }

    public void setHotCityCount(int hotCityCount) {
        this.hotCityCount = hotCityCount;
    }

    public List<CityList> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<CityList> hotCityList) {
        this.hotCityList = hotCityList;
    }

    public List<OpenCityList> getOpenCityList() {
        return openCityList;
    }

    public void setOpenCityList(List<OpenCityList> openCityList) {
        this.openCityList = openCityList;
    }

    /**
     * One letter section: the heading letter and the cities listed under it.
     */
    public static class OpenCityList {

        private String letter;//首字母
        private List<CityList> cityList;//城市

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CityList> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityList> cityList) {
            this.cityList = cityList;
        }
    }

    /**
     * The same type serves both hotCityList and each letter section's cityList.
     */
    public static class CityList {

        private String cityName;//城市名称
        private String cityCode;//城市编码

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }

    /**
     * Groups cities under an initial, as OpenCityList does, but holds ListBean entries.
     */
    public static class CityBean {

        private String initial;//首字母
        private List<ListBean> list;//城市

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Plays the role of CityList, with an extra id and the name kept in orgName.
         */
        public static class ListBean {

            private String id;//城市ID
            private String orgName;//城市名称
            private String cityCode;//城市编码

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }
        }
    }
}
