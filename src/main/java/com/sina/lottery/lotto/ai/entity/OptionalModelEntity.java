/*
 * Holds a model's title, subtitle, description lines, a list of Condition options, a list of
 * ButtonBean entries and a DefaultGrpBean. DefaultGrpBean in turn holds one SimplexBean and one
 * MultipleBean, each with red and blue counts and a label. All accessors read and write fields
 * directly, so a missing nested object shows up as null when calls are chained. For example,
 * getDefaultGrp().getSimplex() throws NullPointerException if defaultGrp was never set.
 */
package com.sina.lottery.lotto.ai.entity;

import java.util.List;

public class OptionalModelEntity {

    private String title;
    private String subtitle;
    private DefaultGrpBean defaultGrp;
    private List<String> desc;
    /**
     * Uses the same Condition type that GameResultDescEntity.ProductionResult nests, so one option
     * class appears in both models.
     */
    private List<Condition> conditions;
    private List<ButtonBean> buttons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public DefaultGrpBean getDefaultGrp() {
        return defaultGrp;
    }

    public void setDefaultGrp(DefaultGrpBean defaultGrp) {
        this.defaultGrp = defaultGrp;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public List<ButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonBean> buttons) {
        this.buttons = buttons;
    }

    /**
     * Static nested, so it can be built without an OptionalModelEntity instance. Its two members
     * are separate objects, and either may be null.
     */
    public static class DefaultGrpBean {

        private SimplexBean simplex;
        private MultipleBean multiple;

        public SimplexBean getSimplex() {
            return simplex;
        }

        public void setSimplex(SimplexBean simplex) {
            this.simplex = simplex;
        }

        public MultipleBean getMultiple() {
            return multiple;
        }

        public void setMultiple(MultipleBean multiple) {
            this.multiple = multiple;
        }

        /**
         * Same shape as MultipleBean, with int counts that default to 0. The two are distinct
         * types, so one cannot be passed where the other is expected.
         */
        public static class SimplexBean {

            private int redCount;
            private int blueCount;
            private String label;

            public int getRedCount() {
                return redCount;
            }

            public void setRedCount(int redCount) {
                this.redCount = redCount;
            }

            public int getBlueCount() {
                return blueCount;
            }

            public void setBlueCount(int blueCount) {
                this.blueCount = blueCount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * Mirrors SimplexBean field for field, but a change to the fields of one class does not
         * carry over to the other.
         */
        public static class MultipleBean {

            private int redCount;
            private int blueCount;
            private String label;

            public int getRedCount() {
                return redCount;
            }

            public void setRedCount(int redCount) {
                this.redCount = redCount;
            }

            public int getBlueCount() {
                return blueCount;
            }

            public void setBlueCount(int blueCount) {
                this.blueCount = blueCount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }

}
