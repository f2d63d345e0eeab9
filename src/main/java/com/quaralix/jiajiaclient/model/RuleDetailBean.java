/*
 * Holds one rule entry as plain get/set pairs: an int id, a display name, a url string and an int
 * updatetime, plus ten Object fields that were null in the sample and so have no fixed type.
 */
package com.quaralix.jiajiaclient.model;

public class RuleDetailBean {

    /**
     * id : 1
     * name : 查看费用规则
     * grade : null
     * ruleeid : null
     * type : null
     * createid : null
     * createtime : null
     * updatetime : 1493864161
     * isdel : null
     * deletetime : null
     * sort : null
     * resource : null
     * parentName : null
     * url : ping.htm
     */

    private int id;
    private String name;
    /**
     * Each Object field keeps whatever value the parser produces (null, a String, a number or a
     * nested object), so check it with instanceof before casting.
     */
    private Object grade;
    private Object ruleeid;
    private Object type;
    private Object createid;
    private Object createtime;
    /**
     * updatetime is an int: the sample's 1493864161 fits below Integer.MAX_VALUE (2147483647),
     * larger values would not, and an absent key leaves 0.
     */
    private int updatetime;
    private Object isdel;
    private Object deletetime;
    private Object sort;
    private Object resource;
    private Object parentName;
    /**
     * url holds the raw string from the response and may be relative, as in the sample; resolving
     * it against a base is left to the caller.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getGrade() {
        return grade;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public Object getRuleeid() {
        return ruleeid;
    }

    public void setRuleeid(Object ruleeid) {
        this.ruleeid = ruleeid;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getCreateid() {
        return createid;
    }

    public void setCreateid(Object createid) {
        this.createid = createid;
    }

    public Object getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Object createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public Object getIsdel() {
        return isdel;
    }

    public void setIsdel(Object isdel) {
        this.isdel = isdel;
    }

    public Object getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(Object deletetime) {
        this.deletetime = deletetime;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getResource() {
        return resource;
    }

    public void setResource(Object resource) {
        this.resource = resource;
    }

    public Object getParentName() {
        return parentName;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
