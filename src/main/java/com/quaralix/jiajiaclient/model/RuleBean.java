/*
 * Holds the platform rules page: a list of rule categories and a single law entry. Each is
 * identified by an int sort that selects its detail content.
 */
package com.quaralix.jiajiaclient.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 平台规则: 六类规则和法律条款
 */
public class RuleBean {

    /**
     * Nothing here enforces six entries; iterate by the list's size.
     */
    private List<RuleeBean> rulee;//规则分类(6个)
    private LawsBean laws;//法律条款

    public List<RuleeBean> getRulee() {
        return rulee;
    }

    public void setRulee(List<RuleeBean> rulee) {
        this.rulee = rulee;
    }

    public LawsBean getLaws() {
        return laws;
    }

    public void setLaws(LawsBean laws) {
        this.laws = laws;
    }

    /**
     * 整个列表经Intent传递, 需可序列化
     */
    public static class RuleeBean implements Serializable {

        private String name;//分类名称
        /**
         * An int key, so an unset value reads as 0.
         */
        private int sort;//分类标识(查询规则明细)

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Not Serializable, unlike RuleeBean, so it cannot be put in an Intent as a Serializable
     * extra.
     */
    public static class LawsBean {

        private int sort;//分类标识(查询条款明细)

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
