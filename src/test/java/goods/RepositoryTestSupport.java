package goods;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The program's own context and database; each test runs in a transaction that is rolled back.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = GoodsApplication.class)
@Transactional
public abstract class RepositoryTestSupport {

    @Autowired
    protected EntityManager entityManager;

    /** Writes the pending rows and forgets the loaded ones, so the next read comes from the database. */
    protected void flushAndClear() {
        entityManager.flush();
        entityManager.clear();
    }

    /** The ids of the given entities, read through their getId. */
    protected static List<String> ids(Iterable<?> entities) {
        List<String> ids = new ArrayList<>();
        for (Object entity : entities) {
            try {
                ids.add((String) entity.getClass().getMethod("getId").invoke(entity));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return ids;
    }
}
