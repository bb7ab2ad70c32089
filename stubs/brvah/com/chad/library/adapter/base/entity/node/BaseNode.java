// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNode (JitPack-only library, not served here): a node of
// the tree a BaseNodeAdapter shows flattened; getChildNode() gives its children (null for a leaf).
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    public abstract List<BaseNode> getChildNode();
}
