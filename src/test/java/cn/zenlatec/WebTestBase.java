package cn.zenlatec;

import cn.zenlatec.dao.ZenlatecDangerousRepository;
import cn.zenlatec.dao.ZenlatecSecurityBasicRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

/**
 * Full application context on an in-memory H2 and Redis database 9, both emptied before each test.
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:test", "spring.data.redis.database=9"})
@AutoConfigureMockMvc
public abstract class WebTestBase {
    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected ObjectMapper objectMapper;
    @Autowired
    protected ZenlatecDangerousRepository dangerousRepository;
    @Autowired
    protected ZenlatecSecurityBasicRepository securityBasicRepository;
    @Autowired
    protected RedisTemplate<String, Serializable> redisCacheTemplate;

    @BeforeEach
    void clean() {
        // flushDb clears only database 9, the one set in the test properties.
        redisCacheTemplate.getConnectionFactory().getConnection().serverCommands().flushDb();
        // Both tables are emptied so that every count in a test starts at zero.
        dangerousRepository.deleteAll();
        securityBasicRepository.deleteAll();
    }

    /** PUT /manage/security/basic; a null rollList is left out of the body */
    protected ResultActions putSettings(boolean security, boolean hotlink, String rollList) throws Exception {
        // Map.of is immutable and rejects null values, hence the HashMap copy and the conditional
        // put below.
        Map<String, Object> body = new HashMap<>(Map.of("security", security, "hotlink", hotlink));
        if (rollList != null) {
            body.put("rollList", rollList);
        }
        return mockMvc.perform(put("/manage/security/basic")
                .contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(body)));
    }
}
