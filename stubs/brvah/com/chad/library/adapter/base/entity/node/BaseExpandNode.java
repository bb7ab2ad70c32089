// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseExpandNode (JitPack-only library, not served here): a node
// whose children are shown only while it is expanded (the default).
package com.chad.library.adapter.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {

    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
