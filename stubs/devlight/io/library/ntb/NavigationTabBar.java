/*
 * Small working replacement for the NavigationTabBar library, which no registry here serves: a row
 * of tabs, one per model with its icon and title. A tap on a tab shows its page of the ViewPager,
 * and turning the page marks its tab.
 */
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {

    private final ArrayList<Model> mModels = new ArrayList<>();
    private ViewPager mViewPager;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModels(List<Model> models) {
        mModels.clear();
        mModels.addAll(models);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final int index = i;
            // Each tab here is a child TextView, so a tap can be sent with performClick on
            // getChildAt(index); the library's bar is a single View that draws its tabs and
            // handles touches itself, with no child views.
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(models.get(i).title);
            tab.setTextColor(models.get(i).color);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setViewPager(ViewPager viewPager, int index) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        viewPager.setCurrentItem(index);
        select(index);
    }

    /** The selected tab shows its selected icon at full strength, the others their icon faded. */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            Model model = mModels.get(i);
            tab.setSelected(i == index);
            tab.setAlpha(i == index ? 1f : 0.45f);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, i == index ? model.selectedIcon : model.icon, null, null);
        }
    }

    public static class Model {
        private final Drawable icon;
        private final Drawable selectedIcon;
        private final int color;
        private final String title;

        private Model(Builder builder) {
            icon = builder.icon;
            selectedIcon = builder.selectedIcon != null ? builder.selectedIcon : builder.icon;
            color = builder.color;
            title = builder.title;
        }

        public static class Builder {
            private final Drawable icon;
            private final int color;
            private Drawable selectedIcon;
            private String title;

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder selectedIcon(Drawable selectedIcon) {
                this.selectedIcon = selectedIcon;
                return this;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            /** Badges are never shown here, so their title is not kept. */
            public Builder badgeTitle(String badgeTitle) {
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
