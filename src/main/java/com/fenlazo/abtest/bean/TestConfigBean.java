/*
 * Holds an A/B test configuration as public fields: a status plus a TestConfig with the test
 * params and the layers. Each TestParam holds its groups (tag and value) and a Boundary with its
 * targeting lists and version. Params sort by the boundary version string. The inner classes are
 * not static, so each instance needs an enclosing TestConfigBean.
 */
package com.fenlazo.abtest.bean;

import java.util.ArrayList;

public class TestConfigBean {
    public TestConfig data;
    public TestStatus status;

    public class TestLayer {
        public  ArrayList<String> buckets;
        public String id;
    }

    /**
     * compareTo() pairs this param's boundary version with the other param's boundary
     * version_num.
     */
    public class TestParam implements Comparable{
        public ArrayList<TestGroup> value;
        public String event;
        public Boundary boundary;
        public String desc;
        public String expired;
        public String version;
        public String version_num;
        public String key;
        public String signature;
        public String exp_id;
        public String layer_id;
        /**
         * Boxed Long, so an absent value is null rather than 0.
         */
        public Long c_time;
        public Long last_time;
        @Override
        public String toString() {
            return "TestParam{" +
                    "value=" + value +
                    ", event='" + event + '\'' +
                    ", boundary=" + boundary +
                    ", version='" + version + '\'' +
                    ", version_num='" + version_num + '\'' +
                    ", key='" + key + '\'' +
                    '}';
        }

        @Override
        public int compareTo(Object o) {
            TestParam deviceInfo = (TestParam) o;
            // Strings are compared character by character, not as numbers, so "10" sorts before
            // "9". A null boundary or version_num on this side throws NullPointerException, and so
            // does a null boundary on the other side.
            int floatValue = boundary.version_num.compareTo(deviceInfo.boundary.version_num);
            return floatValue;
        }
    }

    public class Boundary {
        public ArrayList<String> country;
        public String version_num;
        public ArrayList<Object> media_source;
        public ArrayList<Object> campaign_id;
        public ArrayList<Object> device_category;

        public int getCountrySize(){
            // A null or empty list counts as 10000, so ["US","GB"] gives 2 and null gives 10000.
            return  (country==null||country.isEmpty())?10000:country.size();
        }
    }
    /** One variant of a test: its tag and the value the test key takes in it. */
    public class TestGroup {
        public String tag;
        public Object value;
    }

    public class TestConfig {
        public ArrayList<TestParam> params;
        public ArrayList<TestLayer> layers;
    }
    public class TestStatus {
        public String message;
        /**
         * A primitive int, so it stays 0 when no value is set.
         */
        public int code;
    }
}
