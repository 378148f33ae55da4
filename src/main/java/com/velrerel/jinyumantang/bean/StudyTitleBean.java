/*
 * Holds a three-level tree of study categories as plain getters and setters with no logic. The top
 * level carries id, name, type and isDefault. Each second-level node carries its own isDefault and
 * a list of third-level nodes that have only id and name. Nothing is checked or copied, so a null
 * children list stays null.
 */
package com.velrerel.jinyumantang.bean;

import java.util.List;

/**
 * A first-level study category with its second- and third-level children; type 1 lists extended
 * interests.
 */
public class StudyTitleBean {
    private int id;
    private String name;
    private int type;
    private int isDefault;
    /**
     * The second-level nodes, stored by reference, so changing the returned list changes this
     * bean.
     */
    private List<ChildrenBeanX> children;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
    public List<ChildrenBeanX> getChildren() { return children; }
    public void setChildren(List<ChildrenBeanX> children) { this.children = children; }

    /**
     * Second level of the tree; unlike the top level it has no type field.
     */
    public static class ChildrenBeanX {
        private int id;
        private String name;
        private int isDefault;
        private List<ChildrenBean> children;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getIsDefault() { return isDefault; }
        public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
        public List<ChildrenBean> getChildren() { return children; }
        public void setChildren(List<ChildrenBean> children) { this.children = children; }

        /**
         * Third level, the leaves: an id and a name with no further children.
         */
        public static class ChildrenBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
