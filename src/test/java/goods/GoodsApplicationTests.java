/*
 * Saves an empty TestData and reads it back by its generated id, which shows that the context
 * starts and that a repository reaches the database.
 */
package goods;

import static org.junit.Assert.assertEquals;

import goods.model.TestData;
import goods.model.repository.TestDataRepos;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class GoodsApplicationTests extends RepositoryTestSupport {

    @Autowired
    private TestDataRepos testDataRepos;

    @Test
    public void startsAndARepositoryAnswers() {
        TestData saved = testDataRepos.save(new TestData());
        // Without the clear, findOne would hand back the same cached instance and never read the
        // table.
        flushAndClear();
        assertEquals(saved.getId(), testDataRepos.findOne(saved.getId()).getId());
    }
}
