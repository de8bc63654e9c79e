package goods;

import static org.junit.Assert.assertEquals;

import goods.model.TestData;
import goods.model.repository.TestDataRepos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = GoodsApplication.class)
@Transactional
public class GoodsApplicationTests {

    @Autowired
    private TestDataRepos testDataRepos;

    @Test
    public void startsAndARepositoryAnswers() {
        TestData saved = testDataRepos.save(new TestData());
        assertEquals(saved.getId(), testDataRepos.findOne(saved.getId()).getId());
    }
}
