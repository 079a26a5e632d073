// Replaces MagicIndicator 1.x ...commonnavigator.abs.IPagerTitleView: a tab title told when it becomes (de)selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
