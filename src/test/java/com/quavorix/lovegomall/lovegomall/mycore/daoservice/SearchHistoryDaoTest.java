/*
 * Works on the greenDAO session that GreenDBHelper already holds when the test starts, without
 * opening one itself. Search history is ranked by its index column, highest first. A full list is
 * shifted by deleting the lowest row, decrementing the rest and inserting the new keyword at the
 * top index. The bank table is filled, cleared, refilled and then searched with a LIKE on the
 * name.
 */
package com.quavorix.lovegomall.lovegomall.mycore.daoservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The greenDAO tables as the app opens them at start (BaseApplication) and as SearchActivity and the bank search use them. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    /**
     * Builds an unsaved row; the index is its rank, with higher meaning newer.
     */
    private static SearchBean history(String keyword, int index) {
        SearchBean bean = new SearchBean();
        bean.setSearchKeyword(keyword);
        bean.setIndex(index);
        return bean;
    }

    /**
     * Orders by index descending, so with indexes 1, 2 and 3 the row with 3 comes first.
     */
    private static List<String> keywordsNewestFirst(SearchBeanDao dao) {
        List<String> out = new ArrayList<>();
        for (SearchBean b : dao.queryBuilder().orderDesc(SearchBeanDao.Properties.Index).list()) {
            out.add(b.getSearchKeyword());
        }
        return out;
    }

    @Test
    public void searchHistoryKeepsNewestFirstShiftsAndClears() {
        assertNotNull("session opened by BaseApplication", GreenDBHelper.getInstance().getSession());
        SearchBeanDao dao = GreenDBHelper.getInstance().getSession().getSearchBeanDao();

        dao.insert(history("手机", 1));
        dao.insert(history("电脑", 2));
        dao.insert(history("耳机", 3));
        assertEquals(Arrays.asList("耳机", "电脑", "手机"), keywordsNewestFirst(dao));

        // full list: the oldest goes, the rest move down by one, the new one comes first (SearchActivity)
        List<SearchBean> rows = dao.queryBuilder().orderDesc(SearchBeanDao.Properties.Index).list();
        // rows is newest first, so its last element, index 1, is deleted. The remaining indexes 3
        // and 2 become 2 and 1, which frees 3 for the new keyword.
        dao.delete(rows.get(rows.size() - 1));
        for (SearchBean b : rows.subList(0, rows.size() - 1)) {
            b.setIndex(b.getIndex() - 1);
            dao.update(b);
        }
        dao.insert(history("相机", 3));
        assertEquals(Arrays.asList("相机", "耳机", "电脑"), keywordsNewestFirst(dao));

        dao.deleteAll();
        assertTrue(dao.queryBuilder().list().isEmpty());
    }

    @Test
    public void bankCacheIsReplacedAndSearchedByName() {
        BankInfoDao dao = GreenDBHelper.getInstance().getSession().getBankInfoDao();
        dao.insertInTx(Arrays.asList(new BankInfo(1L, "中国银行", "", 1), new BankInfo(2L, "招商银行", "", 0)));
        // deleteAll before the second insert makes it a full replace: ids 1 and 2 are gone, and
        // only the three new rows remain.
        dao.deleteAll();
        dao.insertInTx(Arrays.asList(new BankInfo(3L, "中国工商银行", "", 1), new BankInfo(4L, "中国农业银行", "", 0),
                new BankInfo(5L, "招商银行", "", 0)));

        // "%中国%" matches 中国工商银行 and 中国农业银行 but not 招商银行; ordered by id, id 3 comes first with
        // bankType 1.
        List<BankInfo> found = dao.queryBuilder().where(BankInfoDao.Properties.BankName.like("%中国%"))
                .orderAsc(BankInfoDao.Properties.Id).list();

        assertEquals(2, found.size());
        assertEquals("中国工商银行", found.get(0).getBankName());
        assertEquals(1, found.get(0).getBankType());
    }
}
