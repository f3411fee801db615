/*
 * Holds the state of the five conditions for one screen: a Condition object, a selected flag per
 * slot and a separate count. The constructor fills the slots from the page list. The update
 * methods overwrite a slot's texts, value and recommended flag, and the set*Selected methods
 * toggle it. Request parameters, the chosen list and statistics parameters are each built by
 * walking the slots in key order.
 */
package com.sina.lottery.gai.digital.games;

import com.sina.lottery.lotto.ai.entity.Condition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自选条件: the five conditions of the custom model (三区比 sqb, 奇偶比 job, 大小比 dxb, 和值 hzfw,
 * 连号 lhs), each with its chosen value, whether it is selected and whether it is the recommended one.
 * A condition of the page data goes to its slot by its type, "1" to "5" in that order, the same
 * types the condition dialog is opened with. The selected count is kept by the screen.
 */
public class ConditionManager {

    /**
     * The parameter keys of the five conditions, in slot order.
     */
    private static final String[] KEYS = {"sqb", "job", "dxb", "hzfw", "lhs"};

    /**
     * No slot ever holds null, because each starts as an empty Condition. The getters can
     * therefore read any slot, even when the page sent no condition of that type.
     */
    private final Condition[] conditions = new Condition[KEYS.length];
    private final boolean[] selected = new boolean[KEYS.length];
    /**
     * Nothing here works this out from the selected flags; for example, setSqbSelected(true)
     * leaves it unchanged. It is also not held to the range 0 to 5.
     */
    private int selectedCount;

    public ConditionManager(List<Condition> list) {
        for (int i = 0; i < KEYS.length; i++) {
            conditions[i] = new Condition();
        }
        if (list != null) {
            for (Condition condition : list) {
                // A null entry, or one whose type is not "1" to "5", is skipped and leaves its
                // empty Condition in place. When two entries share a type, the later one wins.
                int slot = condition == null ? -1 : slotOf(condition.getType());
                if (slot >= 0) {
                    conditions[slot] = condition;
                }
            }
        }
    }

    private static int slotOf(String type) {
        for (int i = 0; i < KEYS.length; i++) {
            // Slot i matches the type i + 1. For example, type "4" matches at i = 3, the hzfw
            // slot. A null type matches nothing and gives -1.
            if (String.valueOf(i + 1).equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This writes into the object held in the slot, which may be the same instance as in the
     * caller's list, so that list sees the change too.
     */
    private void update(int slot, String desc, String value, String tip, Boolean recommend) {
        Condition condition = conditions[slot];
        condition.setDesc(desc);
        condition.setValue(value);
        condition.setCdt_desc(tip);
        condition.setIs_recommend(recommend);
    }

    private boolean isRecommended(int slot) {
        // A null flag counts as not recommended, the same as false.
        return Boolean.TRUE.equals(conditions[slot].getIs_recommend());
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void increaseSelectedCount() {
        selectedCount++;
    }

    public void decreaseSelectedCount() {
        selectedCount--;
    }

    /**
     * The request parameters: the value of each selected condition, "0" for the others.
     */
    public HashMap<String, String> getConditionParams() {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            String value = conditions[i].getValue();
            // Every key is always present. For example, with only job selected and value v, the
            // map holds sqb=0, job=v, dxb=0, hzfw=0, lhs=0. A selected slot with a null value also
            // sends "0".
            params.put(KEYS[i], selected[i] && value != null ? value : "0");
        }
        return params;
    }

    /**
     * The selected conditions, in slot order, as the commodity screen lists them.
     */
    public List<Condition> getConditionDesc() {
        List<Condition> list = new ArrayList<>();
        for (int i = 0; i < KEYS.length; i++) {
            // An unselected slot is left out even if it has a value, so the list can be empty. Its
            // entries are the stored objects themselves.
            if (selected[i]) {
                list.add(conditions[i]);
            }
        }
        return list;
    }

    /**
     * The statistics parameters: the chosen text of each selected condition under its key.
     */
    public HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            // Unlike the request parameters, unselected keys are absent here instead of "0". A
            // selected slot's description is put even when it is null.
            if (selected[i]) {
                params.put(KEYS[i], conditions[i].getDesc());
            }
        }
        return params;
    }

    /**
     * Each group below works on one fixed index in the KEYS order: sqb 0, job 1, dxb 2, hz 3, lh
     * 4.
     */
    public boolean isSqbSelected() {
        return selected[0];
    }

    public void setSqbSelected(boolean sqbSelected) {
        selected[0] = sqbSelected;
    }

    public boolean isSqbRecommended() {
        return isRecommended(0);
    }

    public String getSqbCondition() {
        return conditions[0].getDesc();
    }

    public String getSqbConditionTip() {
        return conditions[0].getCdt_desc();
    }

    /**
     * This replaces all four values of the slot together and leaves the selected flag and the
     * count as they are.
     */
    public void updateSqbCondition(String desc, String value, String tip, Boolean recommend) {
        update(0, desc, value, tip, recommend);
    }

    public boolean isJobSelected() {
        return selected[1];
    }

    public void setJobSelected(boolean jobSelected) {
        selected[1] = jobSelected;
    }

    public boolean isJobRecommended() {
        return isRecommended(1);
    }

    public String getJobCondition() {
        return conditions[1].getDesc();
    }

    public String getJobConditionTip() {
        return conditions[1].getCdt_desc();
    }

    public void updateJobCondition(String desc, String value, String tip, Boolean recommend) {
        update(1, desc, value, tip, recommend);
    }

    public boolean isDxbSelected() {
        return selected[2];
    }

    public void setDxbSelected(boolean dxbSelected) {
        selected[2] = dxbSelected;
    }

    public boolean isDxbRecommended() {
        return isRecommended(2);
    }

    public String getDxbCondition() {
        return conditions[2].getDesc();
    }

    public String getDxbConditionTip() {
        return conditions[2].getCdt_desc();
    }

    public void updateDxbCondition(String desc, String value, String tip, Boolean recommend) {
        update(2, desc, value, tip, recommend);
    }

    public boolean isHzSelected() {
        return selected[3];
    }

    public void setHzSelected(boolean hzSelected) {
        selected[3] = hzSelected;
    }

    public boolean isHzRecommended() {
        return isRecommended(3);
    }

    public String getHzCondition() {
        return conditions[3].getDesc();
    }

    public String getHzConditionTip() {
        return conditions[3].getCdt_desc();
    }

    public void updateHzCondition(String desc, String value, String tip, Boolean recommend) {
        update(3, desc, value, tip, recommend);
    }

    public boolean isLhSelected() {
        return selected[4];
    }

    public void setLhSelected(boolean lhSelected) {
        selected[4] = lhSelected;
    }

    public boolean isLhRecommended() {
        return isRecommended(4);
    }

    public String getLhCondition() {
        return conditions[4].getDesc();
    }

    public String getLhConditionTip() {
        return conditions[4].getCdt_desc();
    }

    public void updateLhCondition(String desc, String value, String tip, Boolean recommend) {
        update(4, desc, value, tip, recommend);
    }
}
