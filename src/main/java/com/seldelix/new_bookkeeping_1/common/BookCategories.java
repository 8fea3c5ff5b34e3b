/*
 * Supplies the fixed bookkeeping categories: it lazily builds one list of expense entities and one
 * of income entities, maps a category key to an icon id, and tells expense keys from income keys.
 * Keys are CategoryType constant names stored as plain strings, so the entities built by the two
 * getters carry keys that iconForKey and isExpenseKey later match by string equality. Both lists
 * are cached in static fields on their first request, and every later call returns that same list
 * instance.
 */
package com.seldelix.new_bookkeeping_1.common;

import com.kmbz.xpyj.R;
import com.seldelix.new_bookkeeping_1.entitys.BookCategoryEntity;

import java.util.ArrayList;
import java.util.List;

public class BookCategories {

    /**
     * Only each constant's name() is used here, as the string key; ordinals and declaration order
     * play no part, but renaming a constant changes every key this class produces and matches.
     */
    enum CategoryType {
        SHUCAI, //蔬菜
        SHUIGUO, //水果
        JIUSHUI, //酒水
        LINGSHI, //零食
        YUNDONG, //运动
        FUSHI, //服饰
        GONGZI, //工资
        JIAOTONG, //交通
        LIJIN, //礼金
        LVXING, //旅行
        QICHE, //汽车
        TOUZI, //投资
        CHUCHAI, //出差
        YUER, //育儿
        JIAOYU, //教育
        ZHUSU, //住宿
        JIAYOU, //加油
        TONGXUN, //通讯
        YILIAO, //医疗
        YINSHI,//饮食
        YULE, //娱乐
        MEIRONG, //美容
        CHONGWU, //宠物
        ZHUFANG, //住房
        GOUWU, //购物
        RIYONG, //日用
        LICAI, //理财
        JIANZHI, //兼职
        HONGBAO, //红包
        SHOUQIAN, //收钱
        JIANGJIN, //奖金
        TUOZI_EX, //投资 支出
        TUOZI_IN, //投资 收入
        QITA_EX, //其他 支出
        QITA_IN, //其他 收入
    }

    /**
     * Null until getExpenseCategories first runs; after that it holds the shared list, so changes
     * a caller makes to it show up in every later call.
     */
    private static List<BookCategoryEntity> expenseCategories;
    private static List<BookCategoryEntity> incomeCategories;

    /**
     * Compares the key against each handled constant name in turn and returns the first matching
     * icon. A null key throws NullPointerException, because equals is called on the key itself.
     * The two investment keys share ic_touzi. A key with no branch, such as "SHUCAI", passes every
     * test and gets the fallback ic_yinshi.
     */
    public static int iconForKey(String key) {
        if (key.equals(CategoryType.FUSHI.name())) {
            return R.mipmap.ic_fushi;
        } else if (key.equals(CategoryType.YINSHI.name())) {
            return R.mipmap.ic_yinshi;
        } else if (key.equals(CategoryType.YULE.name())) {
            return R.mipmap.ic_yule;
        } else if (key.equals(CategoryType.JIUSHUI.name())) {
            return R.mipmap.ic_jiushui;
        } else if (key.equals(CategoryType.SHUIGUO.name())) {
            return R.mipmap.ic_shuiguo;
        } else if (key.equals(CategoryType.YUER.name())) {
            return R.mipmap.ic_yuer;
        } else if (key.equals(CategoryType.YUNDONG.name())) {
            return R.mipmap.ic_yundong;
        } else if (key.equals(CategoryType.YILIAO.name())) {
            return R.mipmap.ic_yiliao;
        } else if (key.equals(CategoryType.JIAOTONG.name())) {
            return R.mipmap.ic_jiaotong;
        } else if (key.equals(CategoryType.ZHUSU.name())) {
            return R.mipmap.ic_zhusu;
        } else if (key.equals(CategoryType.JIAYOU.name())) {
            return R.mipmap.ic_jiayou;
        } else if (key.equals(CategoryType.CHUCHAI.name())) {
            return R.mipmap.ic_chuchai;
        } else if (key.equals(CategoryType.JIAOYU.name())) {
            return R.mipmap.ic_jiaoyu;
        } else if (key.equals(CategoryType.TUOZI_EX.name())) {
            return R.mipmap.ic_touzi;
        } else if (key.equals(CategoryType.TUOZI_IN.name())) {
            return R.mipmap.ic_touzi;
        } else if (key.equals(CategoryType.GONGZI.name())) {
            return R.mipmap.ic_gongzi;
        } else if (key.equals(CategoryType.GOUWU.name())) {
            return R.mipmap.ic_gouwu;
        } else if (key.equals(CategoryType.JIANGJIN.name())) {
            return R.mipmap.ic_jiangjin;
        } else if (key.equals(CategoryType.SHOUQIAN.name())) {
            return R.mipmap.ic_shouqian;
        } else if (key.equals(CategoryType.HONGBAO.name())) {
            return R.mipmap.ic_hongbao;
        }
        //other 2
        else if (key.equals(CategoryType.QITA_EX.name())) {
            return R.mipmap.ic_yinshi;
        } else if (key.equals(CategoryType.QITA_IN.name())) {
            return R.mipmap.ic_yinshi;
        }
        // Fallback for any key not matched above, including keys that are not CategoryType names
        // at all.
        return R.mipmap.ic_yinshi;
    }

    /**
     * Builds the 15 expense entries once, in the order they appear in the list. Display names need
     * not match the enum comments: 糕点 uses YINSHI, 礼物 uses GOUWU, 旅游 uses JIAOTONG and 剧院 uses
     * YULE. Each entry's icon is the same one iconForKey returns for its key, so an icon looked up
     * later from a stored key matches the one shown in the list.
     */
    public static List<BookCategoryEntity> getExpenseCategories() {
        if (expenseCategories == null) {
            expenseCategories = new ArrayList<>();
            // One variable is reused, but a new entity is created before each add, so every list
            // element is a separate object rather than one object added many times.
            BookCategoryEntity item = new BookCategoryEntity();
            item.setName("糕点");
            item.setKey(CategoryType.YINSHI.name());
            item.setResIcon(R.mipmap.ic_yinshi);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("水果");
            item.setKey(CategoryType.SHUIGUO.name());
            item.setResIcon(R.mipmap.ic_shuiguo);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("礼物");
            item.setKey(CategoryType.GOUWU.name());
            item.setResIcon(R.mipmap.ic_gouwu);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("酒水");
            item.setKey(CategoryType.JIUSHUI.name());
            item.setResIcon(R.mipmap.ic_jiushui);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("旅游");
            item.setKey(CategoryType.JIAOTONG.name());
            item.setResIcon(R.mipmap.ic_jiaotong);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("育儿");
            item.setKey(CategoryType.YUER.name());
            item.setResIcon(R.mipmap.ic_yuer);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("医疗");
            item.setKey(CategoryType.YILIAO.name());
            item.setResIcon(R.mipmap.ic_yiliao);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("运动");
            item.setKey(CategoryType.YUNDONG.name());
            item.setResIcon(R.mipmap.ic_yundong);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("住宿");
            item.setKey(CategoryType.ZHUSU.name());
            item.setResIcon(R.mipmap.ic_zhusu);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("加油");
            item.setKey(CategoryType.JIAYOU.name());
            item.setResIcon(R.mipmap.ic_jiayou);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("出差");
            item.setKey(CategoryType.CHUCHAI.name());
            item.setResIcon(R.mipmap.ic_chuchai);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("剧院");
            item.setKey(CategoryType.YULE.name());
            item.setResIcon(R.mipmap.ic_yule);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("服饰");
            item.setKey(CategoryType.FUSHI.name());
            item.setResIcon(R.mipmap.ic_fushi);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("教育");
            item.setKey(CategoryType.JIAOYU.name());
            item.setResIcon(R.mipmap.ic_jiaoyu);
            expenseCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("投资");
            item.setKey(CategoryType.TUOZI_EX.name());
            item.setResIcon(R.mipmap.ic_touzi);
            expenseCategories.add(item);
        }
        return expenseCategories;
    }

    /**
     * Builds the five income entries once and caches them like the expense list. Each key here is
     * one of the keys isExpenseKey answers false for, and each icon matches iconForKey for that
     * key.
     */
    public static List<BookCategoryEntity> getIncomeCategories() {
        if (incomeCategories == null) {
            incomeCategories = new ArrayList<>();
            BookCategoryEntity item = new BookCategoryEntity();
            item.setName("工资");
            item.setKey(CategoryType.GONGZI.name());
            item.setResIcon(R.mipmap.ic_gongzi);
            incomeCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("奖金");
            item.setKey(CategoryType.JIANGJIN.name());
            item.setResIcon(R.mipmap.ic_jiangjin);
            incomeCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("收钱");
            item.setKey(CategoryType.SHOUQIAN.name());
            item.setResIcon(R.mipmap.ic_shouqian);
            incomeCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("投资");
            item.setKey(CategoryType.TUOZI_IN.name());
            item.setResIcon(R.mipmap.ic_touzi);
            incomeCategories.add(item);

            item = new BookCategoryEntity();
            item.setName("红包");
            item.setKey(CategoryType.HONGBAO.name());
            item.setResIcon(R.mipmap.ic_hongbao);
            incomeCategories.add(item);
        }
        return incomeCategories;
    }

    /**
     * Walks a chain of string comparisons: the listed expense keys return true, the eight income
     * keys from GONGZI onward return false, and anything else falls through to true. A null key
     * throws NullPointerException. Several keys from getExpenseCategories are never tested
     * (JIUSHUI, YUER, ZHUSU, JIAYOU, CHUCHAI, JIAOYU), yet they still yield true through the final
     * return.
     */
    public static boolean isExpenseKey(String key) {
        if (key.equals(CategoryType.FUSHI.name())) {
            return true;
        } else if (key.equals(CategoryType.YINSHI.name())) {
            return true;
        } else if (key.equals(CategoryType.SHUIGUO.name())) {
            return true;
        } else if (key.equals(CategoryType.SHUCAI.name())) {
            return true;
        } else if (key.equals(CategoryType.LINGSHI.name())) {
            return true;
        } else if (key.equals(CategoryType.MEIRONG.name())) {
            return true;
        } else if (key.equals(CategoryType.JIAOTONG.name())) {
            return true;
        } else if (key.equals(CategoryType.YUNDONG.name())) {
            return true;
        } else if (key.equals(CategoryType.TONGXUN.name())) {
            return true;
        } else if (key.equals(CategoryType.QICHE.name())) {
            return true;
        } else if (key.equals(CategoryType.YILIAO.name())) {
            return true;
        } else if (key.equals(CategoryType.LVXING.name())) {
            return true;
        } else if (key.equals(CategoryType.YULE.name())) {
            return true;
        } else if (key.equals(CategoryType.CHONGWU.name())) {
            return true;
        } else if (key.equals(CategoryType.ZHUFANG.name())) {
            return true;
        } else if (key.equals(CategoryType.LIJIN.name())) {
            return true;
        } else if (key.equals(CategoryType.GOUWU.name())) {
            return true;
        } else if (key.equals(CategoryType.RIYONG.name())) {
            return true;
        } else if (key.equals(CategoryType.QITA_EX.name())) {
            // TUOZI_EX is not tested here, so the expense investment key reaches the final return
            // and still yields true.
            return true;
        } else if (key.equals(CategoryType.GONGZI.name())) {
            // From here on, every branch names an income key and returns false. Each key in
            // getIncomeCategories is among them, so an income entry is never classed as an
            // expense.
            return false;
        } else if (key.equals(CategoryType.JIANGJIN.name())) {
            return false;
        } else if (key.equals(CategoryType.SHOUQIAN.name())) {
            return false;
        } else if (key.equals(CategoryType.TUOZI_IN.name())) {
            return false;
        } else if (key.equals(CategoryType.HONGBAO.name())) {
            return false;
        } else if (key.equals(CategoryType.LICAI.name())) {
            return false;
        } else if (key.equals(CategoryType.JIANZHI.name())) {
            return false;
        } else if (key.equals(CategoryType.QITA_IN.name())) {
            return false;
        }
        // Defaults to expense. For example, "ABC" or "LVXING" returns true, while only the eight
        // keys listed above, such as "LICAI", return false.
        return true;
    }
}
