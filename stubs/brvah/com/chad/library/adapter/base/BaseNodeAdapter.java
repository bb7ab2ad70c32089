// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeAdapter (JitPack-only library, not served here): shows a
// tree of BaseNode flattened (a node, then its children when it is not a collapsed BaseExpandNode), each node type
// drawn by a BaseNodeProvider; expand/collapse insert or remove a node's children, findParentNode finds a parent row.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter(List<BaseNode> nodeList) {
        super(null);
        if (nodeList != null && !nodeList.isEmpty()) {
            getData().addAll(flatData(nodeList));
        }
    }

    public BaseNodeAdapter() {
        this(null);
    }

    public void addNodeProvider(BaseNodeProvider provider) {
        addItemProvider(provider);
    }

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(list == null ? null : flatData(list));
    }

    @Override
    public void setNewInstance(List<BaseNode> list) {
        super.setNewInstance(list == null ? null : flatData(list));
    }

    @Override
    public void addData(BaseNode item) {
        List<BaseNode> one = new ArrayList<>();
        one.add(item);
        addData((Collection<BaseNode>) one);
    }

    @Override
    public void addData(Collection<? extends BaseNode> items) {
        super.addData(items == null ? null : flatData(items));
    }

    /** The node and, unless it is a collapsed BaseExpandNode, its descendants, in display order. */
    protected List<BaseNode> flatData(Collection<? extends BaseNode> list) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : list) {
            if (node == null) {
                continue;
            }
            out.add(node);
            out.addAll(visibleChildren(node));
        }
        return out;
    }

    private List<BaseNode> visibleChildren(BaseNode node) {
        if (node instanceof BaseExpandNode && !((BaseExpandNode) node).isExpanded()) {
            return new ArrayList<>();
        }
        List<BaseNode> children = node.getChildNode();
        if (children == null || children.isEmpty()) {
            return new ArrayList<>();
        }
        return flatData(children);
    }

    /** Position of the row whose children contain the node, -1 when it has none shown. */
    public int findParentNode(BaseNode node) {
        int position = getData().indexOf(node);
        if (position <= 0) {
            return -1;
        }
        for (int i = position - 1; i >= 0; i--) {
            List<BaseNode> children = getData().get(i).getChildNode();
            if (children != null && children.contains(node)) {
                return i;
            }
        }
        return -1;
    }

    public int findParentNode(int position) {
        if (position < 0 || position >= getData().size()) {
            return -1;
        }
        return findParentNode(getData().get(position));
    }

    /** Shows the children of the BaseExpandNode at position; returns how many rows were inserted. */
    public int expand(int position) {
        return expand(position, true);
    }

    public int expand(int position, boolean notify) {
        if (position < 0 || position >= getData().size()) {
            return 0;
        }
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
            return 0;
        }
        ((BaseExpandNode) node).setExpanded(true);
        List<BaseNode> children = visibleChildren(node);
        getData().addAll(position + 1, children);
        if (notify) {
            // These notices use the data position as is, while the library adds the header count
            // to it.
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, children.size());
        }
        return children.size();
    }

    /** Hides the children of the BaseExpandNode at position; returns how many rows were removed. */
    public int collapse(int position) {
        return collapse(position, true);
    }

    public int collapse(int position, boolean notify) {
        if (position < 0 || position >= getData().size()) {
            return 0;
        }
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode) || !((BaseExpandNode) node).isExpanded()) {
            return 0;
        }
        int count = visibleChildren(node).size();
        ((BaseExpandNode) node).setExpanded(false);
        for (int i = 0; i < count && position + 1 < getData().size(); i++) {
            getData().remove(position + 1);
        }
        if (notify) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    /** Collapses an expanded node, expands a collapsed one. */
    public int expandOrCollapse(int position) {
        BaseNode node = position >= 0 && position < getData().size() ? getData().get(position) : null;
        if (node instanceof BaseExpandNode && ((BaseExpandNode) node).isExpanded()) {
            return collapse(position);
        }
        return expand(position);
    }
}
