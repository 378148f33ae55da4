/*
 * Stores one organization id with two lists, role ids and role names. Nothing here keeps the lists
 * the same length or in matching order. Getters return the stored list objects themselves, so
 * changes made through them change this object.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

public class UserRole {

    private int organizationId;
    private List<Integer> roleIds;
    private List<String> roles;

    public int getOrganizationId() {
        return organizationId;
    }

    public List<Integer> getRoleIds() {
        return roleIds;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setRoleIds(List<Integer> roleIds) {
        this.roleIds = roleIds;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
