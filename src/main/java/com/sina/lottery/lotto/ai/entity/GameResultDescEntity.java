/*
 * Describes a result as a BaseEntity with a title, an image, a nickname, a description and a list
 * of ProductionDesc items. Each ProductionDesc adds its own title, description and amount title
 * plus a list of ProductionResult entries. Each ProductionResult holds a list of Condition objects
 * and two string lists named for red and blue results. The nesting runs from GameResultDescEntity
 * to ProductionDesc, then ProductionResult, then Condition, and every level is reached through
 * plain getters that return stored references.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

public class GameResultDescEntity extends BaseEntity {

    private String title;

    private String img;

    private String nickname;

    private String desc;

    private List<ProductionDesc> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ProductionDesc> getItems() {
        return items;
    }

    public void setItems(List<ProductionDesc> items) {
        this.items = items;
    }


    /**
     * Static nested class with an implicit no-argument constructor, so it can be created without
     * an enclosing GameResultDescEntity instance.
     */
    public static class ProductionDesc {
        private String title;

        private List<ProductionResult> detail;

        private String desc;

        private String amountTitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProductionResult> getDetail() {
            return detail;
        }

        public void setDetail(List<ProductionResult> detail) {
            this.detail = detail;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmountTitle() {
            return amountTitle;
        }

        public void setAmountTitle(String amountTitle) {
            this.amountTitle = amountTitle;
        }

        /**
         * Also static. Its three lists are separate fields, so nothing ties the lengths of
         * blueResult and redResult to each other or to conditions.
         */
        public static class ProductionResult {
            private List<Condition> conditions;

            private List<String> blueResult;

            private List<String> redResult;

            public List<Condition> getConditions() {
                return conditions;
            }

            public void setConditions(List<Condition> conditions) {
                this.conditions = conditions;
            }

            public List<String> getBlueResult() {
                return blueResult;
            }

            public void setBlueResult(List<String> blueResult) {
                this.blueResult = blueResult;
            }

            public List<String> getRedResult() {
                return redResult;
            }

            public void setRedResult(List<String> redResult) {
                this.redResult = redResult;
            }


        }
    }


}
