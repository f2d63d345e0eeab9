/*
 * Models one order-detail response in four parts (driver, fare breakdown, order record and
 * evaluation), each a static nested bean holding plain get/set pairs and no logic. The field types
 * mix forms: money amounts and coordinates are double, several counts and times stay String, and
 * values that were null in the sample are typed Object, so callers must parse or cast field by
 * field. Primitive fields default to 0 when their key is absent, so a 0 cannot be told apart from
 * a missing value.
 */
package com.quaralix.jiajiaclient.model;

import java.util.List;

/**
 * fastjson (JSON.parseObject) maps JSON keys to these fields by name, so renaming a field here or in a
 * nested class silently leaves it unset. Any of the four parts is null when its key is missing
 * from the response.
 */
public class OrderDetailBean {


    /**
     * driver : {"star":4.6,"orderId":"9dd62b91-0c34-4b68-88f0-4d255a2fa375","driverId":"3252676aaca511e6a2a800163e042345","grade":4.64,"brandmodel":"普桑","headimg":""}
     * money : {"id":"5d82c09b85e248b9aa64d4ab25f36455","orderid":"9dd62b91-0c34-4b68-88f0-4d255a2fa375","startprice":"10","includeminutes":"10","includemiles":9999,"millionprice":"1.0","journeytime":"80","timeprice":"2.00","distance":"2.70","distanceprice":"5.40","longdistance":"0","lowspeed":"2","lowfeetime":"0","lowfeeprice":"0","waittime":"0","waitprice":"0","otherprice":"0","amount":"17.4","actualprice":"","driveramount":"","couponsprice":0,"cancelMoney":1}
     * order : {"id":"9dd62b91-0c34-4b68-88f0-4d255a2fa375","userid":"0c5da6fabc4b46f59c9331f78bc36d43","driverid":"3252676aaca511e6a2a800163e042345","formcityid":"1301","createdate":"2017-09-29 10:48:06","tocityid":"","cartype":"1","others":"{\"subscribe\":\"代驾车\",\"setoutdate\":\"2017-09-29 10:48:06\",\"arrivedate\":\"2017-09-29 10:50:00\",\"total\":18.4}","subscribe":"1","setoutdate":"2017-09-29 10:48:06","arrivedate":"2017-09-29 10:50:00","total":18.4,"couponsmoney":"1","couponsid":null,"settlemendate":1506656878,"state":"5","ordertime":1506653554,"driverid":"3252676aaca511e6a2a800163e042345","acceptdate":"2017-09-29 10:52:34","driverarrivedate":"2017-09-29 11:08:06","ordertrackid":null,"terminalid":null,"otherphone":null,"othername":null,"mileage":"2702","drivertotal":"0","lowspeedtime":"2","otherprice":"0","relationnum":null,"subscriptionid":null,"relationtime":null,"invioce":null,"driverPhone":null,"memberPay":null,"tradeChannel":null,"userPhone":null}
     * evalute : {"id":9,"orderid":9,"driverid":0,"memberid":0,"value":0,"content":null,"createtime":0,"isdel":null,"state":0,"lskjEvlatueMessages":null,"evaluationTable":[]}
     */

    private DriverBean driver;
    /**
     * money.amount and order.total are separate figures (17.4 and 18.4 in the sample); nothing in
     * this class relates or reconciles them.
     */
    private MoneyBean money;
    private OrderBean order;
    private EvaluteBean evalute;

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public MoneyBean getMoney() {
        return money;
    }

    public void setMoney(MoneyBean money) {
        this.money = money;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public EvaluteBean getEvalute() {
        return evalute;
    }

    public void setEvalute(EvaluteBean evalute) {
        this.evalute = evalute;
    }

    /**
     * Driver summary for the order. star is a float while grade is a double, so the sample's 4.6
     * and 4.64 come back with different precision and should not be compared with ==.
     */
    public static class DriverBean {
        /**
         * star : 4.6
         * orderId : 9dd62b91-0c34-4b68-88f0-4d255a2fa375
         * driverId : 3252676aaca511e6a2a800163e042345
         * grade : 4.64
         * brandmodel : 普桑
         * headimg :
         */

        private String name;
        private float star;
        /**
         * orderId and driverId repeat order.id and order.driverid under different capitalization;
         * the copies are stored independently and nothing keeps them equal.
         */
        private String orderId;
        private String driverId;
        private double grade;
        /**
         * carno, name and account have no key in the sample response, so for such a response they
         * stay null.
         */
        private String carno;
        private String brandmodel;
        private String account;
        /**
         * headimg arrives as an empty string in the sample and is null when its key is absent, so
         * a caller loading an image has to check for both.
         */
        private String headimg;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCarno() {
            return carno;
        }

        public void setCarno(String carno) {
            this.carno = carno;
        }

        public double getGrade() {
            return grade;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getBrandmodel() {
            return brandmodel;
        }

        public void setBrandmodel(String brandmodel) {
            this.brandmodel = brandmodel;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * Fare breakdown for the order. The sample sends most prices as quoted strings such as "5.40",
     * which land in double fields, while includeminutes, journeytime, lowspeed, lowfeetime and
     * waittime are kept as String and must be parsed before any arithmetic.
     */
    public static class MoneyBean {
        /**
         * id : 5d82c09b85e248b9aa64d4ab25f36455
         * orderid : 9dd62b91-0c34-4b68-88f0-4d255a2fa375
         * startprice : 10
         * includeminutes : 10
         * includemiles : 9999.0
         * millionprice : 1.0
         * journeytime : 80
         * timeprice : 2.00
         * distance : 2.70
         * distanceprice : 5.40
         * longdistance : 0
         * lowspeed : 2
         * lowfeetime : 0
         * lowfeeprice : 0
         * waittime : 0
         * waitprice : 0
         * otherprice : 0
         * amount : 17.4
         * actualprice :
         * driveramount :
         * couponsprice : 0
         * cancelMoney : 1
         */

        private String id;
        /**
         * orderid repeats order.id; nothing ties the two copies together.
         */
        private String orderid;
        /**
         * In the sample, amount 17.4 equals startprice 10 plus timeprice 2.00 plus distanceprice
         * 5.40; the bean only stores these figures and does not recheck any such sum.
         */
        private double startprice;
        /**
         * includeminutes is a String, so compare it with journeytime only after parsing both: as
         * text "9" sorts after "10", although 9 is less than 10.
         */
        private String includeminutes;
        /**
         * The sample sends includemiles as a bare number (9999) where most other fields are
         * quoted; as a double it reads 9999.0.
         */
        private double includemiles;
        private double millionprice;
        private String journeytime;
        private double timeprice;
        private double distance;
        private double distanceprice;
        private double longdistance;
        private String lowspeed;
        private String lowfeetime;
        private double lowfeeprice;
        private String waittime;
        /**
         * Each String count has a double price beside it (lowfeetime with lowfeeprice, waittime
         * with waitprice), and only the price side can be summed directly.
         */
        private double waitprice;
        private double otherprice;
        private double amount;
        /**
         * actualprice and driveramount arrive as empty strings in the sample but are doubles here;
         * an absent key leaves 0.0, so 0.0 alone does not show whether a price was ever set.
         */
        private double actualprice;
        private double driveramount;
        private double couponsprice;
        private double cancelMoney;

        public double getCancelMoney() {
            return cancelMoney;
        }

        public void setCancelMoney(double cancelMoney) {
            this.cancelMoney = cancelMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getStartprice() {
            return startprice;
        }

        public void setStartprice(double startprice) {
            this.startprice = startprice;
        }

        public String getIncludeminutes() {
            return includeminutes;
        }

        public void setIncludeminutes(String includeminutes) {
            this.includeminutes = includeminutes;
        }

        public double getIncludemiles() {
            return includemiles;
        }

        public void setIncludemiles(double includemiles) {
            this.includemiles = includemiles;
        }

        public double getMillionprice() {
            return millionprice;
        }

        public void setMillionprice(double millionprice) {
            this.millionprice = millionprice;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getWaitprice() {
            return waitprice;
        }

        public void setWaitprice(double waitprice) {
            this.waitprice = waitprice;
        }

        public String getWaittime() {
            return waittime;
        }

        public void setWaittime(String waittime) {
            this.waittime = waittime;
        }

        public double getLowfeeprice() {
            return lowfeeprice;
        }

        public void setLowfeeprice(double lowfeeprice) {
            this.lowfeeprice = lowfeeprice;
        }

        public String getLowfeetime() {
            return lowfeetime;
        }

        public void setLowfeetime(String lowfeetime) {
            this.lowfeetime = lowfeetime;
        }

        public String getLowspeed() {
            return lowspeed;
        }

        public void setLowspeed(String lowspeed) {
            this.lowspeed = lowspeed;
        }

        public double getDistanceprice() {
            return distanceprice;
        }

        public void setDistanceprice(double distanceprice) {
            this.distanceprice = distanceprice;
        }

        public double getLongdistance() {
            return longdistance;
        }

        public void setLongdistance(double longdistance) {
            this.longdistance = longdistance;
        }

        public double getTimeprice() {
            return timeprice;
        }

        public void setTimeprice(double timeprice) {
            this.timeprice = timeprice;
        }

        public String getJourneytime() {
            return journeytime;
        }

        public void setJourneytime(String journeytime) {
            this.journeytime = journeytime;
        }

        public double getOtherprice() {
            return otherprice;
        }

        public void setOtherprice(double otherprice) {
            this.otherprice = otherprice;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getDriveramount() {
            return driveramount;
        }

        public void setDriveramount(double driveramount) {
            this.driveramount = driveramount;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public double getCouponsprice() {
            return couponsprice;
        }

        public void setCouponsprice(double couponsprice) {
            this.couponsprice = couponsprice;
        }

        public double getActualprice() {
            return actualprice;
        }

        public void setActualprice(double actualprice) {
            this.actualprice = actualprice;
        }
    }

    /**
     * The order record. Its date fields are kept as the formatted strings the server sends, while
     * settlemendate and ordertime arrive as bare numbers but are typed Object, so callers receive
     * whatever numeric type the parser built and must cast with care.
     */
    public static class OrderBean {
        /**
         * id : 9dd62b91-0c34-4b68-88f0-4d255a2fa375
         * userid : 0c5da6fabc4b46f59c9331f78bc36d43
         * driverid : 3252676aaca511e6a2a800163e042345
         * formcityid : 1301
         * createdate : 2017-09-29 10:48:06
         * tocityid :
         * cartype : 1
         * others : {"subscribe":"代驾车","setoutdate":"2017-09-29 10:48:06","arrivedate":"2017-09-29 10:50:00","total":18.4}
         * subscribe : 1
         * setoutdate : 2017-09-29 10:48:06
         * arrivedate : 2017-09-29 10:50:00
         * total : 18.4
         * couponsmoney : 1
         * couponsid : null
         * settlemendate : 1506656878
         * state : 5
         * ordertime : 1506653554
         * driverid : 3252676aaca511e6a2a800163e042345
         * acceptdate : 2017-09-29 10:52:34
         * driverarrivedate : 2017-09-29 11:08:06
         * ordertrackid : null
         * terminalid : null
         * otherphone : null
         * othername : null
         * mileage : 2702
         * drivertotal : 0
         * lowspeedtime : 2
         * otherprice : 0
         * relationnum : null
         * subscriptionid : null
         * relationtime : null
         * invioce : null
         * driverPhone : null
         * memberPay : null
         * tradeChannel : null
         * userPhone : null
         */

        private String id;
        private String userid;
        /**
         * The sample lists driverid twice with the same value; this single field holds only one of
         * them, so if the two ever differed only one would survive.
         */
        private String driverid;
        private String formcityid;
        /**
         * fromaddress, toaddress and the from, to and arrive coordinates have no key in the
         * sample; the coordinate doubles then stay 0.0, so a 0.0 coordinate may mean the value was
         * absent.
         */
        private String fromaddress;
        private double fromlongitude;
        private double fromlatitude;
        private String createdate;
        /**
         * tocityid can arrive as an empty string, as in the sample, so treat empty and null alike
         * when checking it.
         */
        private String tocityid;
        private String toaddress;
        private double tolongitude;
        private double tolatitude;
        private String cartype;
        /**
         * others carries a second JSON document inside a string; reading its values needs a second
         * parse of this text, and its copies can differ from the top-level fields, as subscribe
         * does in the sample.
         */
        private String others;
        private String subscribe;
        private String setoutdate;
        private String arrivedate;
        /**
         * total and couponsmoney are doubles even though the sample quotes couponsmoney as "1";
         * the parser converts the quoted number.
         */
        private double total;
        private double couponsmoney;
        /**
         * couponsid and the other Object fields were null in the sample, so no concrete type was
         * chosen; a non-null value is stored as whatever the parser builds (a String, a number or
         * a JSON object) and needs an instanceof check before use.
         */
        private Object couponsid;
        private Object settlemendate;
        /**
         * state is a String ("5" in the sample) while EvaluteBean.state is an int, so compare
         * order states as text, for example "5".equals(getState()), not with ==.
         */
        private String state;
        private Object ordertime;
        /**
         * acceptdate and driverarrivedate are formatted strings like createdate; with the fixed
         * year-month-day hour:minute:second layout of the sample, text order matches time order,
         * but arithmetic on them needs parsing.
         */
        private String acceptdate;
        private String driverarrivedate;
        private double arrivelongitude;
        private double arrivelatitude;
        private Object ordertrackid;
        private Object terminalid;
        private Object otherphone;
        private Object othername;
        /**
         * mileage is a String ("2702" in the sample), unlike money.distance, which is a double;
         * parse it before doing arithmetic.
         */
        private String mileage;
        private double drivertotal;
        private String lowspeedtime;
        private double otherprice;
        private Object relationnum;
        private Object subscriptionid;
        private Object relationtime;
        private Object invioce;
        private Object driverPhone;
        private Object memberPay;
        private Object tradeChannel;
        private Object userPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getFormcityid() {
            return formcityid;
        }

        public void setFormcityid(String formcityid) {
            this.formcityid = formcityid;
        }

        public String getFromaddress() {
            return fromaddress;
        }

        public void setFromaddress(String fromaddress) {
            this.fromaddress = fromaddress;
        }

        public double getFromlongitude() {
            return fromlongitude;
        }

        public void setFromlongitude(double fromlongitude) {
            this.fromlongitude = fromlongitude;
        }

        public double getFromlatitude() {
            return fromlatitude;
        }

        public void setFromlatitude(double fromlatitude) {
            this.fromlatitude = fromlatitude;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getTocityid() {
            return tocityid;
        }

        public void setTocityid(String tocityid) {
            this.tocityid = tocityid;
        }

        public String getToaddress() {
            return toaddress;
        }

        public void setToaddress(String toaddress) {
            this.toaddress = toaddress;
        }

        public double getTolongitude() {
            return tolongitude;
        }

        public void setTolongitude(double tolongitude) {
            this.tolongitude = tolongitude;
        }

        public double getTolatitude() {
            return tolatitude;
        }

        public void setTolatitude(double tolatitude) {
            this.tolatitude = tolatitude;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public String getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(String subscribe) {
            this.subscribe = subscribe;
        }

        public String getSetoutdate() {
            return setoutdate;
        }

        public void setSetoutdate(String setoutdate) {
            this.setoutdate = setoutdate;
        }

        public String getArrivedate() {
            return arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getCouponsmoney() {
            return couponsmoney;
        }

        public void setCouponsmoney(double couponsmoney) {
            this.couponsmoney = couponsmoney;
        }

        public Object getCouponsid() {
            return couponsid;
        }

        public void setCouponsid(Object couponsid) {
            this.couponsid = couponsid;
        }

        public Object getSettlemendate() {
            return settlemendate;
        }

        public void setSettlemendate(Object settlemendate) {
            this.settlemendate = settlemendate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(Object ordertime) {
            this.ordertime = ordertime;
        }

        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getAcceptdate() {
            return acceptdate;
        }

        public void setAcceptdate(String acceptdate) {
            this.acceptdate = acceptdate;
        }

        public String getDriverarrivedate() {
            return driverarrivedate;
        }

        public void setDriverarrivedate(String driverarrivedate) {
            this.driverarrivedate = driverarrivedate;
        }

        public double getArrivelongitude() {
            return arrivelongitude;
        }

        public void setArrivelongitude(double arrivelongitude) {
            this.arrivelongitude = arrivelongitude;
        }

        public double getArrivelatitude() {
            return arrivelatitude;
        }

        public void setArrivelatitude(double arrivelatitude) {
            this.arrivelatitude = arrivelatitude;
        }

        public Object getOrdertrackid() {
            return ordertrackid;
        }

        public void setOrdertrackid(Object ordertrackid) {
            this.ordertrackid = ordertrackid;
        }

        public Object getTerminalid() {
            return terminalid;
        }

        public void setTerminalid(Object terminalid) {
            this.terminalid = terminalid;
        }

        public Object getOtherphone() {
            return otherphone;
        }

        public void setOtherphone(Object otherphone) {
            this.otherphone = otherphone;
        }

        public Object getOthername() {
            return othername;
        }

        public void setOthername(Object othername) {
            this.othername = othername;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public double getDrivertotal() {
            return drivertotal;
        }

        public void setDrivertotal(double drivertotal) {
            this.drivertotal = drivertotal;
        }

        public String getLowspeedtime() {
            return lowspeedtime;
        }

        public void setLowspeedtime(String lowspeedtime) {
            this.lowspeedtime = lowspeedtime;
        }

        public double getOtherprice() {
            return otherprice;
        }

        public void setOtherprice(double otherprice) {
            this.otherprice = otherprice;
        }

        public Object getRelationnum() {
            return relationnum;
        }

        public void setRelationnum(Object relationnum) {
            this.relationnum = relationnum;
        }

        public Object getSubscriptionid() {
            return subscriptionid;
        }

        public void setSubscriptionid(Object subscriptionid) {
            this.subscriptionid = subscriptionid;
        }

        public Object getRelationtime() {
            return relationtime;
        }

        public void setRelationtime(Object relationtime) {
            this.relationtime = relationtime;
        }

        public Object getInvioce() {
            return invioce;
        }

        public void setInvioce(Object invioce) {
            this.invioce = invioce;
        }

        public Object getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(Object driverPhone) {
            this.driverPhone = driverPhone;
        }

        public Object getMemberPay() {
            return memberPay;
        }

        public void setMemberPay(Object memberPay) {
            this.memberPay = memberPay;
        }

        public Object getTradeChannel() {
            return tradeChannel;
        }

        public void setTradeChannel(Object tradeChannel) {
            this.tradeChannel = tradeChannel;
        }

        public Object getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(Object userPhone) {
            this.userPhone = userPhone;
        }
    }

    /**
     * The evaluation attached to the order. Its ids are ints while OrderBean and MoneyBean use
     * String ids, so orderid here (9 in the sample) cannot be matched against order.id without
     * conversion.
     */
    public static class EvaluteBean {
        /**
         * id : 9
         * orderid : 9
         * driverid : 0
         * memberid : 0
         * value : 0
         * content : null
         * createtime : 0
         * isdel : null
         * state : 0
         * lskjEvlatueMessages : null
         * evaluationTable : []
         */

        private int id;
        private int orderid;
        private int driverid;
        private int memberid;
        /**
         * value is a float and is 0.0 when its key is absent, the same as the explicit 0 in the
         * sample.
         */
        private float value;
        private Object content;
        private int createtime;
        private Object isdel;
        private int state;
        private Object lskjEvlatueMessages;
        /**
         * evaluationTable is List<?> because the sample array is empty, so no element type is
         * fixed; elements are whatever the parser builds for untyped values and must be cast or
         * re-parsed, and the list itself is null when the key is missing.
         */
        private List<?> evaluationTable;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getDriverid() {
            return driverid;
        }

        public void setDriverid(int driverid) {
            this.driverid = driverid;
        }

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public Object getIsdel() {
            return isdel;
        }

        public void setIsdel(Object isdel) {
            this.isdel = isdel;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getLskjEvlatueMessages() {
            return lskjEvlatueMessages;
        }

        public void setLskjEvlatueMessages(Object lskjEvlatueMessages) {
            this.lskjEvlatueMessages = lskjEvlatueMessages;
        }

        public List<?> getEvaluationTable() {
            return evaluationTable;
        }

        public void setEvaluationTable(List<?> evaluationTable) {
            this.evaluationTable = evaluationTable;
        }
    }
}
