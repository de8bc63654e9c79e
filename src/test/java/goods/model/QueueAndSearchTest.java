/*
 * Exercises the message queue repository, the search keyword repositories, and a few repositories
 * that are only saved and read back. The message helper sets the four fields that the queue
 * finders filter and sort on, with the creation time given in epoch milliseconds. The queue test
 * builds one mixed set of six messages and runs every queue finder over it, so each expected
 * result is worked out from the same rows. The search test adds to a stored count and checks the
 * keyword finders against a row from another search and a deleted row.
 */
package goods.model;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import goods.RepositoryTestSupport;
import goods.model.log.GoodsTemp;
import goods.model.mq.JdMqMessage;
import goods.model.repository.GoodsTempRepos;
import goods.model.repository.JdMqMessageRepo;
import goods.model.repository.PurchaseCollectRepos;
import goods.model.repository.search.SearchDataCategoryRepo;
import goods.model.repository.search.SearchKeyWordsRepo;
import goods.model.repository.search.SearchKeywordsHisRepos;
import goods.model.search.SearchDataCategory;
import goods.model.search.SearchKeyWords;
import goods.model.search.SearchKeywordsHis;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class QueueAndSearchTest extends RepositoryTestSupport {

    @Autowired
    private JdMqMessageRepo jdMqMessageRepo;
    @Autowired
    private SearchKeywordsHisRepos searchKeywordsHisRepos;
    @Autowired
    private SearchKeyWordsRepo searchKeyWordsRepo;
    @Autowired
    private SearchDataCategoryRepo searchDataCategoryRepo;
    @Autowired
    private PurchaseCollectRepos purchaseCollectRepos;
    @Autowired
    private GoodsTempRepos goodsTempRepos;

    /**
     * created is milliseconds since the epoch, so a smaller number means an older message.
     */
    private JdMqMessage message(String queueName, int state, int failCount, long created) {
        JdMqMessage message = new JdMqMessage();
        message.setQueueName(queueName);
        message.setState(state);
        message.setFailCount(failCount);
        message.setDateCreated(new Date(created));
        return jdMqMessageRepo.save(message);
    }

    private SearchKeywordsHis history(String keyWord, String searchId, long count) {
        SearchKeywordsHis history = new SearchKeywordsHis();
        history.setKeyWord(keyWord);
        history.setSearchId(searchId);
        history.setCount(count);
        return searchKeywordsHisRepos.save(history);
    }

    @Test
    public void takesTheOldestMessagesOfAQueueBelowTheFailLimit() {
        message("q", 0, 0, 3000);
        // Saved after the 3000 row but older, so it is the sort, not insertion order, that puts it
        // first.
        JdMqMessage oldest = message("q", 1, 2, 1000);
        JdMqMessage middle = message("q", 0, 1, 2000);
        JdMqMessage failed = message("q", 0, 3, 500);
        message("q", 2, 0, 500);
        message("other", 0, 0, 500);
        // In queue q, three rows have state 0 or 1 and a fail count under 3: those created at
        // 3000, 1000 and 2000. failed has fail count 3, one row has state 2, and one row sits in
        // queue other.
        List<Integer> states = asList(0, 1);

        // Sorted by creation time and cut to a page of 2, the result is 1000 then 2000; the 3000
        // row falls off the page.
        assertEquals(asList(oldest.getId(), middle.getId()), ids(jdMqMessageRepo
                .findByQueueNameAndStateInAndFailCountLessThanOrderByDateCreated("q", states, 3, new PageRequest(0, 2))));
        // The count ignores paging, so all three eligible rows count.
        assertEquals(Integer.valueOf(3), jdMqMessageRepo.countByQueueNameAndStateInAndFailCountLessThan("q", states, 3));
        // State 0 with a fail count of at least 3, across both queues, matches only failed; the
        // row in other has fail count 0.
        assertEquals(singletonList(failed.getId()),
                ids(jdMqMessageRepo.findByQueueNameInAndStateAndFailCountGreaterThanEqual(asList("q", "other"), 0, 3)));
        // State 0 in queue q matches the 3000 row, middle and failed, 3 in all; the fail count
        // plays no part here.
        assertEquals(3, jdMqMessageRepo.findByStateAndQueueNameIn(0, singletonList("q")).size());
    }

    @Test
    public void addsToTheStoredSearchCountAndFindsByKeyword() {
        SearchKeywordsHis history = history("shirt", "s1", 5);
        history("shirt", "s2", 1);
        SearchKeywordsHis deleted = history("shirt", "s1", 1);
        deleted.setIsDelete(true);

        // Adds 3 to the stored count, and findOne after flushAndClear must then read 5 + 3 = 8.
        searchKeywordsHisRepos.addSearchCount(history.getId(), 3L);
        flushAndClear();
        assertEquals(Long.valueOf(8), searchKeywordsHisRepos.findOne(history.getId()).getCount());
        // The deleted row has the same keyword and search id, and the s2 row differs only by
        // search id. Both the list and the count must hold just the live s1 row.
        assertEquals(singletonList(history.getId()), ids(searchKeywordsHisRepos.findByKeyWordAndSearchIdAndIsDelete("shirt", "s1", false)));
        assertEquals(Long.valueOf(1), searchKeywordsHisRepos.countByKeyWordAndSearchIdAndIsDelete("shirt", "s1", false));
    }

    @Test
    public void savesAndReadsBackPlainRows() {
        // Only the keyword of this row is checked after reading it back.
        SearchKeyWords keyWords = searchKeyWordsRepo.save(new SearchKeyWords(1, "shirt", "9", "c1"));
        SearchDataCategory dataCategory = searchDataCategoryRepo.save(new SearchDataCategory());
        PurchaseCollect purchaseCollect = purchaseCollectRepos.save(new PurchaseCollect());
        GoodsTemp goodsTemp = goodsTempRepos.save(new GoodsTemp());
        flushAndClear();

        assertEquals("shirt", searchKeyWordsRepo.findOne(keyWords.getId()).getKeyWord());
        assertNotNull(searchDataCategoryRepo.findOne(dataCategory.getId()));
        assertNotNull(purchaseCollectRepos.findOne(purchaseCollect.getId()));
        assertNotNull(goodsTempRepos.findOne(goodsTemp.getId()));
    }
}
