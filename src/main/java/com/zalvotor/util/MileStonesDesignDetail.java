package com.zalvotor.util;

import com.zalvotor.R;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Look of one of the 7 milestones (name, colours, header and part icons), chosen by list
 * position with takeDetails, plus the milestone's id and 1-based position.
 */
public class MileStonesDesignDetail implements Serializable {
    private int name;
    private int backgroud;
    private int header;
    private int colors;
    private int subBg;
    private int[] icons;
    private int[] lIcons;
    private String id;
    private int position;

    /**
     * Fills in the look of milestone position (0 to 6). The part icon arrays are indexed by
     * part row; milestone 2's are replaced once the purchase type is chosen.
     */
    public MileStonesDesignDetail takeDetails(int position) {
        switch (position) {
            case 0:
                set(R.string.milestone_budget, R.color.budget_color, R.color.budget_sub, R.mipmap.budget_header);
                icons = new int[]{R.mipmap.getting_started, R.mipmap.borrow};
                lIcons = new int[]{R.mipmap.getting_started_white, R.mipmap.borrow_white};
                break;
            case 1:
                set(R.string.offer_pur, R.color.offer_color, R.color.offer_sub, R.mipmap.offer_header);
                icons = new int[]{R.mipmap.existing_home};
                lIcons = new int[]{R.mipmap.existing_home_white};
                break;
            case 2:
                set(R.string.pur, R.color.purchase_color, R.color.purchase_sub, R.mipmap.purchase_header);
                setParts(R.mipmap.purchase_part);
                break;
            case 3:
                set(R.string.milestone_legal, R.color.legal_color, R.color.legal_sub, R.mipmap.legal_header);
                setParts(R.mipmap.legal_part);
                break;
            case 4:
                set(R.string.milestone_contract, R.color.contract_color, R.color.contract_sub, R.mipmap.contract_header);
                setParts(R.mipmap.contract_part);
                break;
            case 5:
                set(R.string.milestone_settlement, R.color.settlement_color, R.color.settlement_sub, R.mipmap.settlement_header);
                setParts(R.mipmap.settlement_part);
                break;
            default:
                set(R.string.milestone_moving_in, R.color.moving_color, R.color.moving_sub, R.mipmap.moving_header);
                setParts(R.mipmap.moving_part);
                break;
        }
        return this;
    }

    /**
     * The background is the milestone colour itself (a colour resource draws as a ColorDrawable).
     */
    private void set(int name, int color, int subBg, int header) {
        this.name = name;
        this.colors = color;
        this.backgroud = color;
        this.subBg = subBg;
        this.header = header;
    }

    /**
     * Up to 4 parts share one icon, with the white header icon as the light variant.
     */
    private void setParts(int icon) {
        icons = new int[4];
        Arrays.fill(icons, icon);
        lIcons = new int[4];
        Arrays.fill(lIcons, header);
    }

    public int getName() {
        return name;
    }

    public int getBackgroud() {
        return backgroud;
    }

    public int getHeader() {
        return header;
    }

    public int getColors() {
        return colors;
    }

    public int getSubBg() {
        return subBg;
    }

    public int[] getIcons() {
        return icons;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    public int[] getlIcons() {
        return lIcons;
    }

    public void setlIcons(int[] lIcons) {
        this.lIcons = lIcons;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
