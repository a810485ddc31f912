/*
 * Gson model of a tap target. When the JSON omits them, jump_type defaults to 0 and jump_value to
 * null. The snake_case names match the JSON keys.
 */
package com.dtk.lib_base.entity;

/**
 * Where a tap leads: jump_type 1 is a goods item, whose jump_value is its id.
 */
public class JumpBean {
    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
