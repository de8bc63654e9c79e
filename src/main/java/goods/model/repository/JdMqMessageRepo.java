/*
 * Queries JdMqMessage records by queue name, state, failure count and last update time, paged or
 * as plain lists.
 */
package goods.model.repository;

import goods.model.mq.JdMqMessage;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JdMqMessageRepo extends JpaRepository<JdMqMessage, String>, JpaSpecificationExecutor {
	/**
	 * Returns the oldest messages first: a queue's rows in any given state whose failCount is
	 * below the limit, sorted by dateCreated and cut to one page; with a limit of 3, failCount 0
	 * to 2 qualifies.
	 */
	List<JdMqMessage> findByQueueNameAndStateInAndFailCountLessThanOrderByDateCreated(
			String queueName, List<Integer> state, int failCount, Pageable pageable);

	/**
	 * Greater-than-or-equal is the opposite of the page query's less-than, so for the same limit a
	 * message's failCount puts it in one set or the other.
	 */
	List<JdMqMessage> findByQueueNameInAndStateAndFailCountGreaterThanEqual(List<String> queueNameList, int state, int failCount);

	/**
	 * Finds rows in one state whose lastUpdated is strictly before the given time, across several
	 * queues.
	 */
	List<JdMqMessage>  findByLastUpdatedLessThanAndStateAndQueueNameIn(Date lastUpdated, int state, List<String> queueNameList);

	List<JdMqMessage> findByStateAndQueueNameIn(int state, List<String> queueNameList);

    /**
     * Applies the same filters as the paged query at the top, so it gives the total number of rows
     * that query can page through.
     */
    Integer countByQueueNameAndStateInAndFailCountLessThan(String queueName, List<Integer> state,
                                                                                int failCount);
}
