// Small replacement for the MagicIndicator UI library (only what the quiz MainActivity uses), which is not served here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * 标签下的指示条；是 View 时盖在标题行上
 */
public interface IPagerIndicator {
}
