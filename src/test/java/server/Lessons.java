package server;

/**
 * Test support: gives a user of the stand-in server a lesson of teacher 1001 at the times a test
 * chooses (the server itself makes lessons only when an order is paid).
 */
public final class Lessons {
    public static void add(RestServer s, String phone, long begin, long end) {
        synchronized (s) {
            RestServer.Order o = new RestServer.Order();
            o.user = s.byPhone(phone) != null ? s.byPhone(phone) : s.newUser(phone, 110100);
            o.teacher = s.teachers.get(1001L);
            RestServer.Curriculum cu = new RestServer.Curriculum();
            cu.order = o;
            cu.json = s.obj("id", s.nextCurriculum, "content", "测试课程", "beginTime", begin, "endTime", end,
                    "type", "ONE_2_ONE", "contact", o.teacher.contact, "commented", false);
            s.curriculums.put(s.nextCurriculum++, cu);
        }
    }
}
