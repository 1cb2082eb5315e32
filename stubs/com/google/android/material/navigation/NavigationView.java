// Stands in for Material NavigationView: inflates the menu named by its app:menu attribute (or
// inflateMenu), shows one row per visible item and hands a tapped item to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import o7.c_2;

public class NavigationView extends LinearLayout {
    /** The item-selected listener. */
    public c_2 C;
    private final PopupMenu popup;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        popup = new PopupMenu(context, this);
        popup.setOnMenuItemClickListener(item -> C != null && C.onNavigationItemSelected(item));
        for (int index = 0; attrs != null && index < attrs.getAttributeCount(); index++) {
            if ("menu".equals(attrs.getAttributeName(index))) {
                inflateMenu(attrs.getAttributeResourceValue(index, 0));
            }
        }
    }

    public void inflateMenu(int menuRes) {
        popup.inflate(menuRes);
        removeAllViews();
        Menu menu = getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            // Rows show only titles, with no icons, header or checked state, unlike Material's
            // NavigationView.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(view -> menu.performIdentifierAction(item.getItemId(), 0));
            addView(row);
        }
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    public void setNavigationItemSelectedListener(c_2 listener) {
        C = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(getMenu().getItem(index).isVisible() ? VISIBLE : GONE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
