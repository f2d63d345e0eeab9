/*
 * Holds evaluation tags grouped under the JSON keys "1" to "5", each group a list of tag records.
 * Gson fills the groups through the @SerializedName annotations on the fields, so the accessor
 * names take no part in the mapping. The nested _$Bean records are mapped by their plain field
 * names. Every group starts as an empty list, so a group missing from the response reads as empty
 * rather than null, unless a setter later replaces it.
 */
package com.quaralix.jiajiaclient.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTagBean {

    /**
     * 1 : [{"id":"39","type":1,"content":"去北京","belong":1,"fragon":1,"createtime":1493374263,"isdel":1},{"id":"22","type":1,"content":"上南坡","belong":1,"fragon":1,"createtime":0,"isdel":1},{"id":"2","type":1,"content":"走错路","belong":1,"fragon":1,"createtime":0,"isdel":1},{"id":"1","type":1,"content":"拒绝导航","belong":1,"fragon":1,"createtime":0,"isdel":1},{"id":"25","type":1,"content":"拒绝关闭视频","belong":1,"fragon":1,"createtime":0,"isdel":1},{"id":"27","type":1,"content":"拒绝搭载","belong":1,"fragon":1,"createtime":0,"isdel":1},{"id":"30","type":1,"content":"开票内容错误","belong":1,"fragon":1,"createtime":0,"isdel":1},{"id":"4","type":1,"content":"脚踩防溜车","belong":1,"fragon":1,"createtime":0,"isdel":1}]
     * 2 : [{"id":"16","type":1,"content":"上北坡","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"5","type":1,"content":"上南坡","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"6","type":1,"content":"开票延迟","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"7","type":1,"content":"路线迂回","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"8","type":1,"content":"拒绝报销","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"12","type":1,"content":"拒绝带水","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"9","type":1,"content":"去北京","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"28","type":1,"content":"去唐朗","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"29","type":1,"content":"无故加时","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"10","type":1,"content":"误时","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"11","type":1,"content":"压线行驶","belong":2,"fragon":2,"createtime":0,"isdel":1},{"id":"17","type":1,"content":"乘客迟到","belong":2,"fragon":0,"createtime":0,"isdel":1}]
     * 3 : [{"id":"18","type":1,"content":"乘客迟到","belong":3,"fragon":3,"createtime":0,"isdel":1},{"id":"13","type":1,"content":"下错地点","belong":3,"fragon":3,"createtime":0,"isdel":1},{"id":"14","type":1,"content":"中途换人","belong":3,"fragon":3,"createtime":0,"isdel":1},{"id":"15","type":1,"content":"中途接人","belong":3,"fragon":3,"createtime":0,"isdel":1}]
     * 4 : []
     * 5 : [{"id":"21","type":1,"content":"添加","belong":5,"fragon":5,"createtime":0,"isdel":1},{"id":"23","type":1,"content":"开空调","belong":5,"fragon":5,"createtime":0,"isdel":1},{"id":"24","type":1,"content":"接机","belong":5,"fragon":5,"createtime":0,"isdel":1},{"id":"20","type":1,"content":"接送","belong":5,"fragon":5,"createtime":0,"isdel":1},{"id":"19","type":1,"content":"准时","belong":5,"fragon":5,"createtime":0,"isdel":1},{"id":"26","type":1,"content":"户外舞","belong":5,"fragon":5,"createtime":0,"isdel":1},{"id":"3","type":1,"content":"专心开车","belong":5,"fragon":5,"createtime":0,"isdel":1}]
     */

    @SerializedName("1")
    private List<_$Bean> tags1 = new ArrayList<>();
    /**
     * Each annotation ties one numeric JSON key to one field; a response key outside "1" to "5"
     * has no field and is not kept.
     */
    @SerializedName("2")
    private List<_$Bean> tags2 = new ArrayList<>();
    @SerializedName("3")
    private List<_$Bean> tags3 = new ArrayList<>();
    /**
     * In the sample above group "4" is an empty array, which gives the same result as the initial
     * empty list.
     */
    @SerializedName("4")
    private List<_$Bean> tags4 = new ArrayList<>();
    @SerializedName("5")
    private List<_$Bean> tags5 = new ArrayList<>();

    /**
     * Each get_$ and set_$ pair hands out and replaces the whole list by reference, with no copy;
     * passing null to a setter makes the matching getter return null despite the empty-list
     * default.
     */
    public List<_$Bean> get_$1() {
        return tags1;
    }

    public void set_$1(List<_$Bean> tags1) {
        this.tags1 = tags1;
    }

    public List<_$Bean> get_$2() {
        return tags2;
    }

    public void set_$2(List<_$Bean> tags2) {
        this.tags2 = tags2;
    }

    public List<_$Bean> get_$3() {
        return tags3;
    }

    public void set_$3(List<_$Bean> tags3) {
        this.tags3 = tags3;
    }

    public List<_$Bean> get_$4() {
        return tags4;
    }

    public void set_$4(List<_$Bean> tags4) {
        this.tags4 = tags4;
    }

    public List<_$Bean> get_$5() {
        return tags5;
    }

    public void set_$5(List<_$Bean> tags5) {
        this.tags5 = tags5;
    }

    public static class _$Bean {
        /**
         * id : 39
         * type : 1
         * content : 去北京
         * belong : 1
         * fragon : 1.0
         * createtime : 1493374263
         * isdel : 1
         */

        private String id;
        /**
         * id is a String, matching the quoted ids in the sample, while type, belong and isdel are
         * int; comparing ids therefore needs equals(), not ==.
         */
        private int type;
        private String content;
        /**
         * In the sample, belong matches the group key the record sits under (1 to 5), but nothing
         * here enforces that pairing.
         */
        private int belong;
        /**
         * fragon is a double although the sample sends whole numbers, so a JSON 1 is read as 1.0,
         * as the doc block above shows.
         */
        private double fragon;
        /**
         * createtime is an int: the sample's 1493374263 fits below Integer.MAX_VALUE (2147483647),
         * but a larger value would not fit this field.
         */
        private int createtime;
        private int isdel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getBelong() {
            return belong;
        }

        public void setBelong(int belong) {
            this.belong = belong;
        }

        public double getFragon() {
            return fragon;
        }

        public void setFragon(double fragon) {
            this.fragon = fragon;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }
    }
}
