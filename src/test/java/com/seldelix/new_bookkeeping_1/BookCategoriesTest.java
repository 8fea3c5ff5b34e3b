/*
 * Checks that the category lists and the key lookups in BookCategories agree. Every listed expense
 * key must count as spending and every income key must not. Each key must map back to its list
 * entry's icon. An unknown key falls back to the spending side with the ic_yinshi icon.
 */
package com.seldelix.new_bookkeeping_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.common.BookCategories;
import com.seldelix.new_bookkeeping_1.entitys.BookCategoryEntity;

import org.junit.Test;

public class BookCategoriesTest {

    @Test
    public void everyCategoryKeyCountsOnItsOwnSideAndShowsItsIcon() {
        for (BookCategoryEntity item : BookCategories.getExpenseCategories()) {
            // The category name is the assertion message, so a failure names the entry that broke.
            assertTrue(item.getName(), BookCategories.isExpenseKey(item.getKey()));
            assertEquals(item.getName(), item.getResIcon(), BookCategories.iconForKey(item.getKey()));
        }
        for (BookCategoryEntity item : BookCategories.getIncomeCategories()) {
            assertFalse(item.getName(), BookCategories.isExpenseKey(item.getKey()));
            assertEquals(item.getName(), item.getResIcon(), BookCategories.iconForKey(item.getKey()));
        }
    }

    @Test
    public void unknownKeysCountAsSpendingWithTheDefaultIcon() {
        assertTrue(BookCategories.isExpenseKey("NO_SUCH_KEY"));
        assertEquals(R.mipmap.ic_yinshi, BookCategories.iconForKey("NO_SUCH_KEY"));
    }
}
