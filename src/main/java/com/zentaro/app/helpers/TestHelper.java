/*
 * Builds fixed, in-memory sample data for the education app's screens and stores a few of these
 * sets through the injected saver and DAOs. Public getters assemble results from private per-id
 * factories. Each factory makes a new object, sets its id, then fills fields through an if-chain
 * on that id; an unmatched id gets only its id. The class keeps no mutable state of its own, so
 * every call returns freshly built objects. Only the account user from AccountHelper changes the
 * output, deciding which conversations getAndSaveConversations creates; the other outputs depend
 * on fixed ids, the current clock or the caller's arguments.
 */
package com.zentaro.app.helpers;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.EduConversationDao;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.CancelOrderReason;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.Phrase;
import com.zentaro.app.db.models.Rating;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.db.models.User;
import com.zentaro.app.db.types.AdType;
import com.zentaro.app.db.types.ContactType;
import com.zentaro.app.db.types.ConversationType;
import com.zentaro.app.db.types.CurriculumType;
import com.zentaro.app.db.types.GenderType;
import com.zentaro.app.db.types.OrderStatus;
import com.zentaro.app.db.types.Status;
import com.zentaro.app.helpers.objs.Ad;
import com.zentaro.app.helpers.objs.Comment;
import com.zentaro.app.helpers.objs.Coupon;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.CurriculumComment;
import com.zentaro.app.helpers.objs.Dynamic;
import com.zentaro.app.helpers.objs.DynamicComment;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.objs.ExperienceLesson;
import com.zentaro.app.helpers.objs.GradePrice;
import com.zentaro.app.helpers.objs.JsExperienceLesson;
import com.zentaro.app.helpers.objs.JsLesson;
import com.zentaro.app.helpers.objs.JsOneToOne;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.helpers.objs.LessonDateRange;
import com.zentaro.app.helpers.objs.MyDynamic;
import com.zentaro.app.helpers.objs.MyTeacher;
import com.zentaro.app.helpers.objs.OneToOneLesson;
import com.zentaro.app.helpers.objs.OrderOverview;
import com.zentaro.app.helpers.objs.ScoreItem;
import com.zentaro.app.helpers.objs.StudentCase;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.helpers.objs.TeacherTag;
import com.zentaro.app.helpers.objs.TeachingExperience;
import com.zentaro.app.helpers.objs.UnCommentCurriculum;
import com.zentaro.app.helpers.savers.FixedDataSaver;
import com.zentaro.app.webservices.params.CurriculumCommentParam;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.zentaro.app.webservices.results.FixedData;
import com.zentaro.app.webservices.results.ForumData;
import com.zentaro.app.webservices.results.OrderNotifyUrl;
import com.zentaro.app.webservices.results.TeacherHomeData;
import com.fendalix.base.utils.date.LojaDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Guice keeps one shared instance, which is harmless because the methods read only the four
 * injected collaborators and never store results in fields.
 */
@Singleton
public class TestHelper {

  /**
   * Receives the assembled FixedData in getAndSaveFixedData; no other method here uses it.
   */
  @Inject FixedDataSaver fixedDataSaver;
  /**
   * Supplies the current account user; getAndSaveConversations branches on its id, and
   * postDynamicComment(String) calls it without using the result.
   */
  @Inject AccountHelper accountHelper;
  /**
   * Persists the user built by getAndSaveUser.
   */
  @Inject UserDao userDao;
  /**
   * Persists the collection built by getAndSaveConversations.
   */
  @Inject EduConversationDao eduConversationDao;

  /**
   * Fills all seven reference sections (cities, phrases, subjects, filters, ratings, cancel
   * reasons, notify URL) before saving, so the saver sees a complete object. The same instance
   * that was saved is returned to the caller.
   */
  public FixedData getAndSaveFixedData(){
    FixedData fixedData = new FixedData();
    fixedData.setCities(getCities());
    fixedData.setPhrases(getPhrases());
    fixedData.setSubjects(getSubjects());
    fixedData.setFilters(getFilters());
    fixedData.setRatings(getRatings());
    fixedData.setReasons(getCancelOrderReasons());
    fixedData.setOrderNotifyUrl(getOrderNotifyUrl());
    // Saving comes after every setter, so moving this call earlier would store a partly filled
    // object.
    fixedDataSaver.save(fixedData);
    return fixedData;
  }

  /**
   * Builds a new notify-URL holder on each call with one fixed address.
   */
  private OrderNotifyUrl getOrderNotifyUrl() {
    OrderNotifyUrl orderNotifyUrl = new OrderNotifyUrl();
    orderNotifyUrl.setNotifyUrl("https://www.baidu.com/");
    return orderNotifyUrl;
  }


  /**
   * The current user's id picks one sample conversation: user 2 gets conversation 1 with user 3,
   * user 3 gets conversation 3 with user 2, user 4 gets conversation 5 with user 2. Any other id
   * yields an empty collection.
   */
  public Collection<EduConversation> getAndSaveConversations(){
    User user = accountHelper.getUser();

    Collection<EduConversation> eduConversations = new ArrayList<EduConversation>();
    // Ids are compared directly, so a user whose id is outside 2 to 4 goes through none of these
    // branches and nothing is added.
    if(user.getId() == 2){
      eduConversations.add(getConversation(1, 3, user));
    }else if(user.getId() == 3){
      eduConversations.add(getConversation(3, 2, user));
    }else if(user.getId() == 4){
      eduConversations.add(getConversation(5, 2, user));
    }
    // save runs even when the collection is empty, as it is for any user id outside the three
    // handled above.
    eduConversationDao.save(eduConversations);
    return eduConversations;
  }

  /**
   * Only the month of beginTime chooses the list; endTime is not read and nothing is saved here.
   * For example, a beginTime in June returns curriculums 1 to 6, one in July returns 7 and 8, and
   * any other month returns an empty list.
   */
  public List<Curriculum> getAndSaveCurriculums(long beginTime, long endTime){
    List<Curriculum> curriculums = new ArrayList<Curriculum>();
    // Calendar.getInstance uses the JVM's default time zone, so a beginTime close to midnight at
    // the end of a month can land in a different month on another server.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(beginTime);
    // June
    if(calendar.get(Calendar.MONTH) == 5){
      curriculums.add(getCurriculum(1));
      curriculums.add(getCurriculum(2));
      curriculums.add(getCurriculum(3));
      curriculums.add(getCurriculum(4));
      curriculums.add(getCurriculum(5));
      curriculums.add(getCurriculum(6));
    // July
    }else if(calendar.get(Calendar.MONTH) == 6){
      curriculums.add(getCurriculum(7));
      curriculums.add(getCurriculum(8));
    }
    return curriculums;
  }

  /**
   * Ids 1 to 6 carry June times and ids 7 and 8 carry July times, matching how
   * getAndSaveCurriculums groups them. Types alternate between ONE_2_ONE and GROUP, and an
   * unmatched id leaves content, times, number and type unset.
   */
  private Curriculum getCurriculum(int id) {
    Curriculum curriculum = new Curriculum();
    curriculum.setId(id);
    if(id == 1){
      curriculum.setContent("函数");
      // Begin and end are parsed text timestamps turned into epoch milliseconds with getTime; for
      // id 1 the slot lasts three hours.
      curriculum.setBeginTime(LojaDateUtils.parse("2015-06-08 09:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-06-08 12:00:00").getTime());
      curriculum.setNumber("123123421342134123412");
      curriculum.setType(CurriculumType.ONE_2_ONE);
    }else if(id == 2){
      curriculum.setContent("语文");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-06-08 14:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-06-08 16:00:00").getTime());
      curriculum.setNumber("dafasdfasdfsada123321432");
      curriculum.setType(CurriculumType.GROUP);
    }else if(id == 3){
      curriculum.setContent("数学");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-06-08 16:10:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-06-08 17:15:00").getTime());
      curriculum.setNumber("13543264565463566354");
      curriculum.setType(CurriculumType.GROUP);
    }else if(id == 4){
      curriculum.setContent("微积分");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-06-08 19:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-06-08 21:00:00").getTime());
      curriculum.setNumber("gsdfgsdfgdsfgsdfgdf");
      curriculum.setType(CurriculumType.ONE_2_ONE);
    }else if(id == 5){
      curriculum.setContent("数学");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-06-08 19:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-06-08 21:00:00").getTime());
      curriculum.setNumber("53643556345634563456");
      curriculum.setType(CurriculumType.ONE_2_ONE);
    }else if(id == 6){
      curriculum.setContent("几何");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-06-09 19:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-06-09 21:00:00").getTime());
      curriculum.setNumber("dasfsadfq4532452345");
      curriculum.setType(CurriculumType.GROUP);
    }else if(id == 7){
      curriculum.setContent("数学");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-07-08 19:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-07-08 21:00:00").getTime());
      curriculum.setNumber("624625265456345");
      curriculum.setType(CurriculumType.ONE_2_ONE);
    }else if(id == 8){
      curriculum.setContent("数学");
      curriculum.setBeginTime(LojaDateUtils.parse("2015-07-09 19:00:00").getTime());
      curriculum.setEndTime(LojaDateUtils.parse("2015-07-09 21:00:00").getTime());
      curriculum.setNumber("634534563456345645");
      curriculum.setType(CurriculumType.ONE_2_ONE);
    }
    return curriculum;
  }

  /**
   * Lists subject ids 1 to 9 in order; the id-0 entry that getSubject can build is left out of
   * this list.
   */
  private Collection<Subject> getSubjects() {
    Collection<Subject> subjects = new ArrayList<Subject>();
    subjects.add(getSubject(1));
    subjects.add(getSubject(2));
    subjects.add(getSubject(3));
    subjects.add(getSubject(4));
    subjects.add(getSubject(5));
    subjects.add(getSubject(6));
    subjects.add(getSubject(7));
    subjects.add(getSubject(8));
    subjects.add(getSubject(9));
    return subjects;
  }

  /**
   * Every branch sets only the name, so a Subject is just an id and a label; an unmatched id gives
   * an unnamed subject.
   */
  private Subject getSubject(long id) {
    Subject subject = new Subject();
    subject.setId(id);
    // Id 0 is reached only by a direct call, since getSubjects starts at 1.
    if(id == 0){
      subject.setName("不限");
    }else if(id == 1){
      subject.setName("数学");
    }else if(id == 2){
      subject.setName("语文");
    }else if(id == 3){
      subject.setName("English");
    }else if(id == 4){
      subject.setName("物理");
    }else if(id == 5){
      subject.setName("化学");
    }else if(id == 6){
      subject.setName("生物");
    }else if(id == 7){
      subject.setName("历史");
    }else if(id == 8){
      subject.setName("地理");
    }else if(id == 9){
      subject.setName("政治");
    }
    return subject;
  }

  /**
   * Unlike subjects and cities, the phrase list does include id 0, whose grade collection is
   * empty.
   */
  private Collection<Phrase> getPhrases() {
    Collection<Phrase> phrases = new ArrayList<Phrase>();
    phrases.add(getPhrase(0));
    phrases.add(getPhrase(1));
    phrases.add(getPhrase(2));
    phrases.add(getPhrase(3));
    return phrases;
  }

  /**
   * Each phrase takes its grades from getGrades with the same id, so phrase 2 holds grades 7, 8
   * and 9.
   */
  private Phrase getPhrase(long id) {
    Phrase phrase = new Phrase();
    phrase.setId(id);
    if(id == 0){
      phrase.setName("不限");
      phrase.setGrades(getGrades(0));
    }else if(id == 1){
      phrase.setName("小学");
      phrase.setGrades(getGrades(1));
    }else if(id == 2){
      phrase.setName("初中");
      phrase.setGrades(getGrades(2));
    }else if(id == 3){
      phrase.setName("高中");
      phrase.setGrades(getGrades(3));
    }
    return phrase;
  }

  /**
   * Splits the twelve grades into three non-overlapping runs: 1 to 6, 7 to 9 and 10 to 12. Id 0
   * and any other id return an empty but non-null collection.
   */
  private Collection<Grade> getGrades(long id) {
    Collection<Grade> grades = new ArrayList<Grade>();
    if(id == 1){
      grades.add(getGrade(1));
      grades.add(getGrade(2));
      grades.add(getGrade(3));
      grades.add(getGrade(4));
      grades.add(getGrade(5));
      grades.add(getGrade(6));
    }else if(id == 2){
      grades.add(getGrade(7));
      grades.add(getGrade(8));
      grades.add(getGrade(9));
    }else if(id == 3){
      grades.add(getGrade(10));
      grades.add(getGrade(11));
      grades.add(getGrade(12));
    }
    return grades;
  }

  /**
   * subName restarts at each school stage, so it is not unique: grades 1, 7 and 10 share the same
   * subName, and only name tells them apart.
   */
  private Grade getGrade(int id) {
    Grade grade = new Grade();
    grade.setId(id);
    if(id == 1){
      grade.setName("小学一年级");
      grade.setSubName("一年级");
    }else if(id == 2){
      grade.setName("小学二年级");
      grade.setSubName("二年级");
    }else if(id == 3){
      grade.setName("小学三年级");
      grade.setSubName("三年级");
    }else if(id == 4){
      grade.setName("小学四年级");
      grade.setSubName("四年级");
    }else if(id == 5){
      grade.setName("小学五年级");
      grade.setSubName("五年级");
    }else if(id == 6){
      grade.setName("小学六年级");
      grade.setSubName("六年级");
    }else if(id == 7){
      grade.setName("初一");
      grade.setSubName("一年级");
    }else if(id == 8){
      grade.setName("初二");
      grade.setSubName("二年级");
    }else if(id == 9){
      grade.setName("初三");
      grade.setSubName("三年级");
    }else if(id == 10){
      grade.setName("高一");
      grade.setSubName("一年级");
    }else if(id == 11){
      grade.setName("高二");
      grade.setSubName("二年级");
    }else if(id == 12){
      grade.setName("高三");
      grade.setSubName("三年级");
    }
    return grade;
  }

  /**
   * Returns city ids 1 to 3; the id-0 entry from getCity is not in this list.
   */
  private Collection<City> getCities() {
    Collection<City> cities = new ArrayList<City>();
    cities.add(getCity(1));
    cities.add(getCity(2));
    cities.add(getCity(3));
    return cities;
  }

  /**
   * Public because getUser(String) uses it to give each sample user a city: user 2 gets city 1,
   * user 3 city 2 and user 4 city 3. An unmatched id gives an unnamed city.
   */
  public City getCity(long id){
    City city = new City();
    city.setId(id);
    if(id == 0){
      city.setName("全国");
    }else if(id == 1){
      city.setName("杭州");
    }else if(id == 2){
      city.setName("上海");
    }else if(id == 3){
      city.setName("北京");
    }
    return city;
  }

  /**
   * Only the four top-level ids are listed here; each one builds its own two children, so the
   * result is a two-level tree holding twelve filters.
   */
  private Collection<Filter> getFilters(){
    Collection<Filter> filters = new ArrayList<Filter>();
    filters.add(getFilter(1));
    filters.add(getFilter(4));
    filters.add(getFilter(7));
    filters.add(getFilter(10));
    return filters;
  }

  /**
   * Top-level ids 1, 4, 7 and 10 get layer 0 and children id+1 and id+2 through recursive calls.
   * For example, getFilter(4) builds 5 and 6, both at layer 1. Children hit leaf branches that
   * never call setChildFilters, so the recursion stops after one level.
   */
  private Filter getFilter(long id){
    Filter filter = new Filter();
    filter.setId(id);
    // Named layer values: 0 marks a heading filter and 1 marks a selectable option under it.
    int firstLayer = 0;
    int secondLayer = 1;
    if(id == 1){
      filter.setName("性别");
      filter.setLayer(firstLayer);
      Collection<Filter> filters = new ArrayList<Filter>();
      filters.add(getFilter(2));
      filters.add(getFilter(3));
      filter.setChildFilters(filters);
    }else if(id == 2){
      filter.setName("男");
      filter.setLayer(secondLayer);
    }else if(id == 3){
      filter.setName("女");
      filter.setLayer(secondLayer);
    }else if(id == 4){
      filter.setName("授课区域");
      filter.setLayer(firstLayer);
      Collection<Filter> filters = new ArrayList<Filter>();
      filters.add(getFilter(5));
      filters.add(getFilter(6));
      filter.setChildFilters(filters);
    }else if(id == 5){
      filter.setName("西湖区");
      filter.setLayer(secondLayer);
    }else if(id == 6){
      filter.setName("西城区");
      filter.setLayer(secondLayer);
    }else if(id == 7){
      filter.setName("快乐等级");
      filter.setLayer(firstLayer);
      Collection<Filter> filters = new ArrayList<Filter>();
      filters.add(getFilter(8));
      filters.add(getFilter(9));
      filter.setChildFilters(filters);
    }else if(id == 8){
      filter.setName("8星");
      filter.setLayer(secondLayer);
    }else if(id == 9){
      filter.setName("9星");
      filter.setLayer(secondLayer);
    }else if(id == 10){
      filter.setName("价格排序");
      filter.setLayer(firstLayer);
      Collection<Filter> filters = new ArrayList<Filter>();
      filters.add(getFilter(11));
      filters.add(getFilter(12));
      filter.setChildFilters(filters);
    }else if(id == 11){
      filter.setName("由高到低");
      filter.setLayer(secondLayer);
    }else if(id == 12){
      filter.setName("由低到高");
      filter.setLayer(secondLayer);
    }
    return filter;
  }

  /**
   * Three rating categories whose names match the score items that getScoreItem builds for ids 1
   * to 3.
   */
  private Collection<Rating> getRatings() {
    Collection<Rating> ratings = new ArrayList<Rating>();
    ratings.add(getRating(1));
    ratings.add(getRating(2));
    ratings.add(getRating(3));
    return ratings;
  }

  /**
   * Only the name varies by id; an unmatched id gives an unnamed rating.
   */
  private Rating getRating(long id){
    Rating rating = new Rating();
    rating.setId(id);
    if(id == 1){
      rating.setName("准时足时");
    }else if(id == 2){
      rating.setName("师容师表");
    }else if(id == 3){
      rating.setName("备课充分");
    }
    return rating;
  }

  /**
   * Public so the list can be fetched on its own as well as through getAndSaveFixedData; the four
   * reasons keep ids 1 to 4 in order, with id 4 as the catch-all.
   */
  public Collection<CancelOrderReason> getCancelOrderReasons() {
    Collection<CancelOrderReason> reasons = new ArrayList<CancelOrderReason>();
    reasons.add(getCancelOrderReason(1));
    reasons.add(getCancelOrderReason(2));
    reasons.add(getCancelOrderReason(3));
    reasons.add(getCancelOrderReason(4));
    return reasons;
  }

  /**
   * An unmatched id yields a reason with only its id set.
   */
  private CancelOrderReason getCancelOrderReason(long id){
    CancelOrderReason reason = new CancelOrderReason();
    reason.setId(id);
    if(id == 1){
      reason.setName("与老师无法达成一致");
    }else if(id == 2){
      reason.setName("下错单了");
    }else if(id == 3){
      reason.setName("对老师不满意");
    }else if(id == 4){
      reason.setName("其他");
    }
    return reason;
  }

  /**
   * Ten entries drawn from three teacher ids: id 3 appears three times, id 4 five times and id 5
   * twice. Each entry is a separate object, so reference checks never find duplicates even when
   * the ids repeat.
   */
  public List<Teacher> getTeachers() {
    List<Teacher> teachers = new ArrayList<Teacher>();
    teachers.add(getTeacher(3));
    teachers.add(getTeacher(4));
    teachers.add(getTeacher(5));
    teachers.add(getTeacher(4));
    teachers.add(getTeacher(4));
    teachers.add(getTeacher(4));
    teachers.add(getTeacher(3));
    teachers.add(getTeacher(4));
    teachers.add(getTeacher(5));
    teachers.add(getTeacher(3));
    return teachers;
  }

  /**
   * Only teacher 3 gets a contact list (contact 2); teachers 4 and 5 leave contacts unset. All
   * three share ads 1 and 2, built new each time. An unmatched id, for example from getMyTeacher,
   * gets only its id.
   */
  public Teacher getTeacher(long id){
    Teacher teacher = new Teacher();
    teacher.setId(id);
    if(id == 3){
      teacher.setName("木木九日");
      teacher.setPicture("http://9.f1.dajieimg.com/group1/M00/20/6D/CgogyFE4y1CAK8dfAAAAoLwQons216l.jpg");
      // The score is a float on what looks like the same scale as the other sample scores here
      // (2.2 here, 4.8 for the others).
      teacher.setScore(2.2f);
      teacher.setTeachAge(22);
      teacher.setPriceInfo("￥200/课时");
      teacher.setHasGroupLesson(false);
      teacher.setGenderType(GenderType.MALE);
      teacher.setSubject("数学");
      teacher.setTeachHours(300);
      teacher.setRank("快乐3星");
      teacher.setStudentCount(200);
      teacher.setAccumulateStudentCount(300);

      List<Contact> contacts = new ArrayList<Contact>();
      contacts.add(getContact(2));
      teacher.setContacts(contacts);

      List<Ad> ads = new ArrayList<Ad>();
      ads.add(getAd(1));
      ads.add(getAd(2));
      teacher.setAds(ads);

    }else if(id == 4){
      teacher.setName("禾呈妃");
      teacher.setPicture("http://c1.hoopchina.com.cn/uploads/star/event/images/131112/2b6d60d79f08081dfaa5ca23e996041452989288.jpg");
      teacher.setScore(4.8f);
      teacher.setTeachAge(99);
      teacher.setHasGroupLesson(true);
      teacher.setPriceInfo("￥100/课时");
      teacher.setGenderType(GenderType.MALE);
      teacher.setSubject("数学");
      teacher.setTeachHours(100);
      teacher.setRank("快乐3星");
      teacher.setStudentCount(200);
      teacher.setAccumulateStudentCount(400);

      List<Ad> ads = new ArrayList<Ad>();
      ads.add(getAd(1));
      ads.add(getAd(2));
      teacher.setAds(ads);

    }else if(id == 5){
      teacher.setName("木每水");
      teacher.setPicture("http://imgq.duitang.com/uploads/item/201405/14/20140514220551_wN5Xk.jpeg");
      teacher.setScore(4.8f);
      teacher.setTeachAge(99);
      teacher.setHasGroupLesson(false);
      teacher.setPriceInfo("￥200/课时");
      teacher.setGenderType(GenderType.FEMALE);
      teacher.setSubject("数学");
      teacher.setTeachHours(300);
      teacher.setRank("快乐3星");
      teacher.setStudentCount(200);
      teacher.setAccumulateStudentCount(500);

      List<Ad> ads = new ArrayList<Ad>();
      ads.add(getAd(1));
      ads.add(getAd(2));
      teacher.setAds(ads);
    }
    return teacher;
  }

  /**
   * Ids 1 and 2 have pictures. Every other id falls into the final branch, which sets the WEB type
   * and URL but no picture, so the third ad from getAds has no image.
   */
  public Ad getAd(long id){
    Ad ad = new Ad();
    ad.setId(id);
    if(id == 1){
      ad.setPicture("http://pic28.nipic.com/20130501/3320946_180728004371_2.jpg");
      ad.setType(AdType.WEB);
      ad.setUrl("https://www.baidu.com/");
    }else if(id == 2){
      ad.setPicture("https://www.baidu.com/img/bdlogo.png");
      ad.setType(AdType.WEB);
      ad.setUrl("https://www.baidu.com/");
    }else{
      ad.setType(AdType.WEB);
      ad.setUrl("https://www.baidu.com/");
    }
    return ad;
  }

  /**
   * Ad 3 comes from the fallback branch of getAd.
   */
  public Collection<Ad> getAds() {
    Collection<Ad> ads = new ArrayList<Ad>();
    ads.add(getAd(1));
    ads.add(getAd(2));
    ads.add(getAd(3));
    return ads;
  }

  /**
   * Maps user ids 2, 3 and 4 to their phone numbers and builds the user through getUser(String).
   * Any other id falls back to the id-2 user, so getUser(99) returns a user whose id is 2, not 99.
   */
  public User getUser(long id){
    if(id == 2){
      return getUser("18000000000");
    }else if(id == 3){
      return getUser("18011111111");
    }else if(id == 4){
      return getUser("18022222222");
    }
    return getUser("18000000000");
  }

  /**
   * The user is saved whether or not the phone matches a sample entry; an unknown phone gives a
   * user with only the phone set.
   */
  public User getAndSaveUser(String phone){
    User user = getUser(phone);
    userDao.save(user);
    return user;
  }

  /**
   * The phone is set before any branch runs, so an unmatched phone still returns a User with that
   * phone and every other field left at its default. A null phone throws NullPointerException at
   * the first equals call.
   */
  public User getUser(String phone){
    User user = new User();
    user.setPhone(phone);
    if(phone.equals("18000000000")){
      user.setId(2);
      user.setCity(getCity(1));
      user.setNickName("Loja");
      user.setRealName("Loja");
      user.setInviteCode("hljtc001");
      user.setGenderType(GenderType.UNSET);
      user.setPicture("http://img.hb.aicdn.com/34603ea33fedb38a9463960dc68244810d0e91527c9d-MsjS5S_fw658");
    }else if(phone.equals("18011111111")){
      user.setId(3);
      user.setCity(getCity(2));
      user.setNickName("九日");
      user.setRealName("九日");
      user.setGenderType(GenderType.UNSET);
      user.setInviteCode("lxsb2222");
      user.setPicture("http://img.hb.aicdn.com/28b8d9cc0600f6ed677621e93090fc0b6085eb2212256-eSxhZq_fw658");
    }else if(phone.equals("18022222222")){
      user.setId(4);
      user.setCity(getCity(3));
      user.setNickName("木每");
      user.setRealName("木每");
      user.setInviteCode("00002");
      user.setGenderType(GenderType.UNSET);
      user.setPicture("http://img.hb.aicdn.com/009b4834dc0097e6ad6b2a6504549397f05a778115db6-hcCHHu_fw658");
    }else if(phone.equals("18022222222")){
      user.setId(5);
      user.setCity(getCity(3));
      user.setNickName("水场");
      user.setRealName("水木目");
      user.setInviteCode("sssss");
      user.setGenderType(GenderType.UNSET);
      user.setPicture("http://www.iyi8.com/uploadfile/2015/0126/20150126122327419.jpg");
    }
    return user;
  }

  /**
   * The conversation takes its name and picture from the other user, so each side sees the
   * partner's face. The contacts list always puts the given user first as STUDENT and the other
   * user second as TEACHER.
   */
  private EduConversation getConversation(long id, long otherUserId, User user){
    // Goes through getUser(long), so an unknown otherUserId quietly becomes the id-2 user.
    User otherUser = getUser(otherUserId);
    EduConversation eduConversation = new EduConversation();
    eduConversation.setId(id);
    eduConversation.setPicture(otherUser.getPicture());
    eduConversation.setName(otherUser.getRealName());

    List<Contact> contacts = new ArrayList<Contact>();
    Contact contact = new Contact();
    contact.setMemberId(user.getIdString());
    contact.setPicture(user.getPicture());
    contact.setName(user.getRealName());
    contact.setType(ContactType.STUDENT);
    contacts.add(contact);

    Contact contact1 = new Contact();
    contact1.setMemberId(otherUser.getIdString());
    contact1.setPicture(otherUser.getPicture());
    contact1.setName(otherUser.getRealName());
    contact1.setType(ContactType.TEACHER);
    contacts.add(contact1);

    eduConversation.setContacts(contacts);
    eduConversation.setType(ConversationType.ONE_ONE);


    // Users 2 and 3 get the same conversationId from either direction, so both sides point at one
    // shared conversation. The user-4 conversation with user 2 gets no conversationId.
    if(user.getId() == 2){
      if(otherUserId == 3){
        eduConversation.setConversationId("5593a40ce4b0001a928b5bc9");
      }
    }else if(user.getId() == 3){
      if(otherUserId == 2){
        eduConversation.setConversationId("5593a40ce4b0001a928b5bc9");
      }
    }

    return eduConversation;
  }

  /**
   * Describes a one-hour trial with unit price 10000 that points at one-to-one id 1.
   */
  public JsExperienceLesson getJsExperience() {
    JsExperienceLesson experience = new JsExperienceLesson();
    experience.setHours(1);
    experience.setUnitPrice(10000);
    experience.setOneToOneId(1);
    return experience;
  }

  /**
   * The grade-price list is empty but not null, so callers can loop over it safely. Hour limits
   * keep min 2 ≤ default 20 ≤ max 50, and the default grade id is 4.
   */
  public JsOneToOne getJsOneToOne() {
    JsOneToOne oneToOne = new JsOneToOne();
    oneToOne.setOneToOneId(1);
    oneToOne.setDefaultGradeId(4);
    oneToOne.setDefaultHours(20);
    oneToOne.setMaxHours(50);
    oneToOne.setMinHours(2);
    List<GradePrice> gradePrices = new ArrayList<GradePrice>();
    oneToOne.setGradePrices(gradePrices);
    return oneToOne;
  }

  /**
   * Has 50 seats in total, 10 left and 32 available hours, plus five two-hour sessions built from
   * today's date.
   */
  public JsLesson getJsLesson() {
    JsLesson lesson = new JsLesson();
    lesson.setTitle("初三数学");
    lesson.setTotalStudentCount(50);
    lesson.setContent("函数与几何结合");
    lesson.setAddress("学院路200号奥林匹克大楼1013");
    lesson.setRemainStudentCount(10);
    lesson.setAvailableHours(32);
    lesson.setUnitPrice(200);

    List<LessonDateRange> ranges = new ArrayList<LessonDateRange>();
    // Sessions start at 14:00 local time; MILLISECOND is not reset, so each start keeps the
    // milliseconds of the moment the method ran.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    calendar.set(Calendar.HOUR_OF_DAY, 14);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    // 1000 * 3600 * 2 is worked out as an int, 7,200,000 ms or two hours, which fits easily before
    // it is added to the long start time.
    ranges.add(new LessonDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis() + 1000 * 3600 * 2));
    // The calendar moves forward step by step, so the five sessions fall on day offsets 0, 1, 3, 6
    // and 7 from today, not 0 through 4.
    calendar.add(Calendar.DAY_OF_MONTH, 1);
    ranges.add(new LessonDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis() + 1000 * 3600 * 2));
    calendar.add(Calendar.DAY_OF_MONTH, 2);
    ranges.add(new LessonDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis() + 1000 * 3600 * 2));
    calendar.add(Calendar.DAY_OF_MONTH, 3);
    ranges.add(new LessonDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis() + 1000 * 3600 * 2));
    calendar.add(Calendar.DAY_OF_MONTH, 1);
    ranges.add(new LessonDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis() + 1000 * 3600 * 2));

    lesson.setRanges(ranges);
    return lesson;
  }


  public void generateVerifyCode(String phone, VerifyCodeType type){

  }

  public void register(String phone,
                       String verifyCode,
                       String password){

  }

  public void postFeedback(String feedback){
  }

  public void concernTeacher(Teacher teacher, boolean isConcern) {
  }

  public void logout() {

  }

  public void modifyPassword(String oldPassword, String newPassword) {

  }

  public void forgotPassword(String phone, String verifyCode, String password) {

  }

  /**
   * All three coupons share title and hint and have worthPrice 0; the price rises from 0 to 100 to
   * 200. Only id 3 sets a status, the DISABLE code, so ids 1 and 2 keep Coupon's default status.
   */
  private Coupon getCoupon(int id){
    Coupon coupon = new Coupon();
    coupon.setId(id);
    if(id == 1){
      coupon.setTitle("免费券");
      coupon.setPrice(0);
      coupon.setWorthPrice(0);
      coupon.setHint("仅限体验课");

    }else if(id == 2){
      coupon.setTitle("免费券");
      coupon.setPrice(100);
      coupon.setWorthPrice(0);
      coupon.setHint("仅限体验课");
    }else if(id == 3){
      coupon.setTitle("免费券");
      coupon.setPrice(200);
      coupon.setWorthPrice(0);
      coupon.setHint("仅限体验课");
      coupon.setStatus(Status.DISABLE.getCode());
    }
    return coupon;
  }


  public void savePhone(String phone) {

  }

  public void saveGrade(Grade grade) {

  }

  public void saveSchool(String school) {
  }

  public void saveRealName(String realName) {

  }

  public void saveAddress(String address) {

  }

  public void saveGender(GenderType genderType) {

  }

  /**
   * The two lists come from separate getMyDynamics calls, so they have equal content but are
   * distinct objects; changing one does not affect the other.
   */
  public ForumData getForumData(){
    ForumData forumData = new ForumData();
    forumData.setMyConcernTeacherDynamics(getMyDynamics());
    forumData.setRecommendTeacherDynamics(getMyDynamics());
    return forumData;
  }

  /**
   * Three wrappers whose ids match the dynamics they hold.
   */
  public List<MyDynamic> getMyDynamics(){
    List<MyDynamic> myDynamics = new ArrayList<MyDynamic>();
    myDynamics.add(getMyDynamic(1));
    myDynamics.add(getMyDynamic(2));
    myDynamics.add(getMyDynamic(3));
    return myDynamics;
  }

  /**
   * Each wrapper holds the Dynamic with the same id and starts out unsupported; an unmatched id
   * leaves the dynamic unset.
   */
  private MyDynamic getMyDynamic(long id){
    MyDynamic myDynamic = new MyDynamic();
    myDynamic.setId(id);
    if(id == 1){
      myDynamic.setDynamic(getDynamic(1));
      myDynamic.setSupport(false);
    }else if(id == 2){
      myDynamic.setDynamic(getDynamic(2));
      myDynamic.setSupport(false);
    }else if(id == 3){
      myDynamic.setDynamic(getDynamic(3));
      myDynamic.setSupport(false);
    }
    return myDynamic;
  }


  public void supportDynamic(MyDynamic myDynamic){

  }

  /**
   * The plain Dynamic list without a support flag; only getTeacherDetails uses it.
   */
  private Collection<Dynamic> getDynamics(){
    Collection<Dynamic> dynamics = new ArrayList<Dynamic>();
    dynamics.add(getDynamic(1));
    dynamics.add(getDynamic(2));
    dynamics.add(getDynamic(3));
    return dynamics;
  }

  /**
   * Dynamics 1, 2 and 3 belong to teachers 3, 4 and 5. updateTime reads the clock on every call,
   * so the timestamps move forward between calls.
   */
  private Dynamic getDynamic(long id){
    Dynamic dynamic = new Dynamic();
    dynamic.setId(id);
    if(id == 1){
      dynamic.setTeacher(getTeacher(3));
      dynamic.setCommentCount(5);
      dynamic.setSupportCount(10);
      dynamic.setContent("balbababalbalbalalblalbalblalblalblalbbalblalbllablBLALDLKDKLKLDKLDSLKKLDSJKLDFSJLKDKLJFJLKJSLDFJLKFDJLKFDJSLFJLDS");
      dynamic.setPicture("http://img.7160.com/uploads/allimg/150521/9-150521145J0.jpg");
      dynamic.setUpdateTime(LojaDateUtils.getNow());
    }else if(id == 2){
      dynamic.setTeacher(getTeacher(4));
      dynamic.setCommentCount(3);
      dynamic.setSupportCount(2);
      dynamic.setContent("王明222222222222222222222222balbababalbalbalalblalbalblalblalblalbbalblalbllablBLALDLKDKLKLDKLDSLKKLDSJKLDFSJLKDKLJFJLKJSLDFJLKFDJLKFDJSLFJLDS");
      dynamic.setPicture("http://img.7160.com/uploads/allimg/150521/9-150521145J0.jpg");
      dynamic.setUpdateTime(LojaDateUtils.getNow());
    }else if(id == 3){
      dynamic.setTeacher(getTeacher(5));
      dynamic.setCommentCount(5);
      dynamic.setSupportCount(22);
      dynamic.setContent("王222222222222222222222222balbababalbalbalalblalbalblalblalblalbbalblalbllablBLALDLKDKLKLDKLDSLKKLDSJKLDFSJLKDKLJFJLKJSLDFJLKFDJLKFDJSLFJLDS");
      dynamic.setPicture("http://img.7160.com/uploads/allimg/150521/9-150521145J0.jpg");
      dynamic.setUpdateTime(LojaDateUtils.getNow());
    }
    return dynamic;
  }

  /**
   * Builds comments through the private id-based postDynamicComment overload, not the public
   * String overload.
   */
  public List<DynamicComment> getDynamicComments(){
    List<DynamicComment> dynamicComments = new ArrayList<DynamicComment>();
    dynamicComments.add(postDynamicComment(1));
    dynamicComments.add(postDynamicComment(2));
    dynamicComments.add(postDynamicComment(3));
    return dynamicComments;
  }

  /**
   * Id 1 uses contact 2 and ids 2 and 3 both use contact 3; the content differs only by a leading
   * digit.
   */
  private DynamicComment postDynamicComment(long id){
    DynamicComment dynamicComment = new DynamicComment();
    dynamicComment.setId(id);
    if(id == 1){
      dynamicComment.setContact(getContact(2));
      dynamicComment.setUpdateTime(LojaDateUtils.getNow());
      dynamicComment.setContent("好神奇的老师。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。blalballbalbal");
    }else if(id == 2){
      dynamicComment.setContact(getContact(3));
      dynamicComment.setUpdateTime(LojaDateUtils.getNow());
      dynamicComment.setContent("2好神奇的老师。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。blalballbalbal");
    }else if(id == 3){
      dynamicComment.setContact(getContact(3));
      dynamicComment.setUpdateTime(LojaDateUtils.getNow());
      dynamicComment.setContent("3好神奇的老师。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。blalballbalbal");
    }
    return dynamicComment;
  }


  /**
   * The account user is fetched, but the comment's contact is always contact 1 and no id is set,
   * so the returned comment is not tied to the caller's account.
   */
  public DynamicComment postDynamicComment(String content){
    accountHelper.getUser();
    DynamicComment dynamicComment = new DynamicComment();
    dynamicComment.setContact(getContact(1));
    dynamicComment.setContent(content);
    dynamicComment.setUpdateTime(LojaDateUtils.getNow());
    return dynamicComment;
  }

  /**
   * teacherId reaches only the MyTeacher part; the dynamics are the same three for every teacher.
   */
  public TeacherHomeData getTeacherHomeData(long teacherId){
    TeacherHomeData teacherHomeData = new TeacherHomeData();
    teacherHomeData.setMyTeacher(getMyTeacher(teacherId));
    teacherHomeData.setMyDynamics(getMyDynamics());
    return teacherHomeData;
  }

  /**
   * Always starts as not followed; the teacher comes from getTeacher, so ids other than 3, 4 or 5
   * produce a teacher with just an id.
   */
  public MyTeacher getMyTeacher(long teacherId){
    MyTeacher myTeacher = new MyTeacher();
    myTeacher.setTeacher(getTeacher(teacherId));
    myTeacher.setConcern(false);
    return myTeacher;
  }

  /**
   * teacherId is not read, so every teacher gets the same detail. Each section is rebuilt per
   * call, and the lesson date ranges are worked out from the time of the call.
   */
  public TeacherDetail getTeacherDetails(long teacherId){
    TeacherDetail teacherDetail = new TeacherDetail();
    teacherDetail.setIntroduction("孔子（公元前551年9月28日―公元前479年4月11日），子姓，孔氏，" +
            "[1] 名丘，字仲尼，春秋时期鲁国陬邑人（今山东曲阜），祖籍宋国夏邑（今河南商丘夏邑）。" +
            "[2] 中国著名的大思想家、大教育家、政治家。孔子开创了私人讲学的风气，是儒家学派的创始人。");

    teacherDetail.setStudentCases(getStudentCases());
    teacherDetail.setTeachingExperiences(getTeachingExperiences());
    teacherDetail.setComment(getComment());
    teacherDetail.setExperienceLessons(getExperienceLessons());
    teacherDetail.setOneToOneLessons(getOneToOneLessons());
    teacherDetail.setLessons(getLessons());
    teacherDetail.setDynamics(getDynamics());
    return teacherDetail;
  }

  /**
   * Three group lessons with ids 1 to 3.
   */
  private Collection<Lesson> getLessons() {
    Collection<Lesson> lessons = new ArrayList<Lesson>();
    lessons.add(getLesson(1));
    lessons.add(getLesson(2));
    lessons.add(getLesson(3));
    return lessons;
  }

  /**
   * Each lesson calls getLessonDateRanges on its own, so the lessons hold separate range
   * collections with the same day offsets. Every lesson has all 6 of its 6 hours available and 1
   * of 20 seats left.
   */
  private Lesson getLesson(long id) {
    Lesson lesson = new Lesson();
    lesson.setId(id);
    if(id == 1){
      lesson.setTitle("初二数学");
      lesson.setTotalStudentCount(20);
      lesson.setContent("三角函数");
      lesson.setRanges(getLessonDateRanges());
      lesson.setAddress("中国科技园1013室");
      lesson.setRemainStudentCount(1);
      lesson.setTotalHours(6);
      lesson.setAvailableHours(6);
      lesson.setUnitPrice(20000);

    }else if(id == 2){
      lesson.setTitle("高二语文");
      lesson.setTotalStudentCount(20);
      lesson.setContent("作文");
      lesson.setRanges(getLessonDateRanges());
      lesson.setAddress("中国科技园1013室");
      lesson.setRemainStudentCount(1);
      lesson.setTotalHours(6);
      lesson.setAvailableHours(6);
      lesson.setUnitPrice(20000);
    }else if(id == 3){
      lesson.setTitle("高三生物");
      lesson.setTotalStudentCount(20);
      lesson.setContent("人体科学");
      lesson.setRanges(getLessonDateRanges());
      lesson.setAddress("中国科技园1013室");
      lesson.setRemainStudentCount(1);
      lesson.setTotalHours(6);
      lesson.setAvailableHours(6);
      lesson.setUnitPrice(20000);
    }
    return lesson;
  }

  /**
   * Three sessions, one, two and three days from now.
   */
  private Collection<LessonDateRange> getLessonDateRanges() {
    Collection<LessonDateRange> lessonDateRanges = new ArrayList<LessonDateRange>();
    lessonDateRanges.add(getLessonDateRange(1));
    lessonDateRanges.add(getLessonDateRange(2));
    lessonDateRanges.add(getLessonDateRange(3));
    return lessonDateRanges;
  }

  /**
   * The hour is computed in int (3,600,000) and widened; day = hour * 24 = 86,400,000 is computed
   * in long. For example, id 2 begins at now + 172,800,000 and ends at now + 180,000,000, a
   * two-hour slot. Each bound reads the clock separately, so the two reads may differ by a few
   * milliseconds.
   */
  private LessonDateRange getLessonDateRange(long id){
    final long hour = 1000 * 3600;
    final long day = hour * 24;
    LessonDateRange lessonDateRange = new LessonDateRange();
    lessonDateRange.setId(id);
    if(id == 1){
      lessonDateRange.setBeginTime(LojaDateUtils.getNow() + day);
      lessonDateRange.setEndTime(LojaDateUtils.getNow() + day + hour * 2);
    }else if(id == 2){
      lessonDateRange.setBeginTime(LojaDateUtils.getNow() + day * 2);
      lessonDateRange.setEndTime(LojaDateUtils.getNow() + day * 2 + hour * 2);
    }else if(id == 3){
      lessonDateRange.setBeginTime(LojaDateUtils.getNow() + day * 3);
      lessonDateRange.setEndTime(LojaDateUtils.getNow() + day * 3 + hour * 2);
    }
    return lessonDateRange;
  }

  /**
   * Three one-to-one offers with ids 1 to 3.
   */
  private Collection<OneToOneLesson> getOneToOneLessons() {
    Collection<OneToOneLesson> oneToOneLessons = new ArrayList<OneToOneLesson>();
    oneToOneLessons.add(getOneToOneLesson(1));
    oneToOneLessons.add(getOneToOneLesson(2));
    oneToOneLessons.add(getOneToOneLesson(3));
    return oneToOneLessons;
  }

  /**
   * Each offer keeps min ≤ default ≤ max hours: 4/20/60, 10/12/16 and a fixed 16/16/16. The
   * default grades 3, 4 and 2 are each among the grades priced by getGradePrices, so each default
   * has a matching price.
   */
  private OneToOneLesson getOneToOneLesson(long id) {
    OneToOneLesson oneToOneLesson = new OneToOneLesson();
    oneToOneLesson.setId(id);
    if(id == 1){
      oneToOneLesson.setTitle("一对一课程(数学)");
      oneToOneLesson.setGradePrices(getGradePrices());
      oneToOneLesson.setDefaultGrade(getGrade(3));
      oneToOneLesson.setMinHours(4);
      oneToOneLesson.setMaxHours(60);
      oneToOneLesson.setDefaultHours(20);

    }else if(id == 2){
      oneToOneLesson.setTitle("一对一辅导(语文)");
      oneToOneLesson.setGradePrices(getGradePrices());
      oneToOneLesson.setDefaultGrade(getGrade(4));
      oneToOneLesson.setMinHours(10);
      oneToOneLesson.setMaxHours(16);
      oneToOneLesson.setDefaultHours(12);

    }else if(id == 3){
      oneToOneLesson.setTitle("一对一(物理)");
      oneToOneLesson.setGradePrices(getGradePrices());
      oneToOneLesson.setDefaultGrade(getGrade(2));
      oneToOneLesson.setMinHours(16);
      oneToOneLesson.setMaxHours(16);
      oneToOneLesson.setDefaultHours(16);

    }
    return oneToOneLesson;
  }

  /**
   * Built new for each offer, so offers do not share GradePrice instances.
   */
  private Collection<GradePrice> getGradePrices() {
    Collection<GradePrice> gradePrices = new ArrayList<GradePrice>();
    gradePrices.add(getGradePrice(1));
    gradePrices.add(getGradePrice(2));
    gradePrices.add(getGradePrice(3));
    return gradePrices;
  }

  /**
   * Each id maps to grade id + 1, with a price that rises by 10000 per step: id 1 is grade 2 at
   * 10000, id 2 is grade 3 at 20000 and id 3 is grade 4 at 30000.
   */
  private GradePrice getGradePrice(long id) {
    GradePrice gradePrice = new GradePrice();
    gradePrice.setId(id);
    if(id == 1){
      gradePrice.setGrade(getGrade(2));
      gradePrice.setPrice(10000);
    }else if(id == 2){
      gradePrice.setGrade(getGrade(3));
      gradePrice.setPrice(20000);

    }else if(id == 3){
      gradePrice.setGrade(getGrade(4));
      gradePrice.setPrice(30000);
    }
    return gradePrice;
  }

  /**
   * Only id 1 is listed; the id 2 and id 3 branches of getExperienceLesson run only on a direct
   * call.
   */
  private Collection<ExperienceLesson> getExperienceLessons() {
    Collection<ExperienceLesson> experienceLessons = new ArrayList<ExperienceLesson>();
    experienceLessons.add(getExperienceLesson(1));
    return experienceLessons;
  }

  /**
   * Every id has one hour; the unit price is 10000 times the id for ids 1 to 3.
   */
  private ExperienceLesson getExperienceLesson(long id) {
    ExperienceLesson experienceLesson = new ExperienceLesson();
    experienceLesson.setId(id);
    if(id == 1){
      experienceLesson.setHours(1);
      experienceLesson.setUnitPrice(10000);
    }else if(id == 2){
      experienceLesson.setHours(1);
      experienceLesson.setUnitPrice(20000);
    }else if(id == 3){
      experienceLesson.setHours(1);
      experienceLesson.setUnitPrice(30000);
    }
    return experienceLesson;
  }

  private void backup(long id) {
  }

  /**
   * Gathers the review summary: 3 students, 6 reviews, an overall score of 4.8, three per-category
   * scores and six tags.
   */
  private Comment getComment() {
    Comment comment = new Comment();
    comment.setStudentCount(3);
    comment.setCount(6);
    comment.setScoreItems(getScoreItems());
    comment.setScore(4.8f);
    comment.setTeacherTags(getTeachingTags());
    return comment;
  }

  /**
   * Six tags with ids 1 to 6, listed in id order.
   */
  private Collection<TeacherTag> getTeachingTags() {
    Collection<TeacherTag> teacherTags = new ArrayList<TeacherTag>();
    teacherTags.add(getTeachingTag(1));
    teacherTags.add(getTeachingTag(2));
    teacherTags.add(getTeachingTag(3));
    teacherTags.add(getTeachingTag(4));
    teacherTags.add(getTeachingTag(5));
    teacherTags.add(getTeachingTag(6));
    return teacherTags;
  }

  /**
   * Only content varies; an unmatched id leaves it unset.
   */
  private TeacherTag getTeachingTag(long id) {
    TeacherTag teacherTag = new TeacherTag();
    teacherTag.setId(id);
    if(id == 1){
      teacherTag.setContent("教学方法多样");
    }else if(id == 2){
      teacherTag.setContent("认真负责");

    }else if(id == 3){
      teacherTag.setContent("幽默");

    }else if(id == 4){
      teacherTag.setContent("耐心细心");

    }else if(id == 5){
      teacherTag.setContent("甜美");

    }else if(id == 6){
      teacherTag.setContent("高智商");

    }
    return teacherTag;
  }

  /**
   * One score per rating category, in the same id order as getRatings.
   */
  private Collection<ScoreItem> getScoreItems() {
    Collection<ScoreItem> scoreItems = new ArrayList<ScoreItem>();
    scoreItems.add(getScoreItem(1));
    scoreItems.add(getScoreItem(2));
    scoreItems.add(getScoreItem(3));
    return scoreItems;
  }

  /**
   * Content text repeats the rating names for the same ids, pairing each score with a category;
   * scores are 4.2, 4.7 and 5.0.
   */
  private ScoreItem getScoreItem(long id) {
    ScoreItem scoreItem = new ScoreItem();
    scoreItem.setId(id);
    if(id == 1){
      scoreItem.setContent("准时足时");
      scoreItem.setScore(4.2f);
    }else if(id == 2){
      scoreItem.setContent("师容师表");
      scoreItem.setScore(4.7f);
    }else if(id == 3){
      scoreItem.setContent("备课充分");
      scoreItem.setScore(5.0f);
    }
    return scoreItem;

  }

  /**
   * Three experience entries with ids 1 to 3.
   */
  private Collection<TeachingExperience> getTeachingExperiences() {
    Collection<TeachingExperience> teachingExperiences = new ArrayList<TeachingExperience>();
    teachingExperiences.add(getTeachingExperience(1));
    teachingExperiences.add(getTeachingExperience(2));
    teachingExperiences.add(getTeachingExperience(3));
    return teachingExperiences;
  }

  /**
   * Only content is set; an unmatched id gives an empty entry.
   */
  private TeachingExperience getTeachingExperience(long id) {
    TeachingExperience teachingExperience = new TeachingExperience();
    teachingExperience.setId(id);
    if(id == 1){
      teachingExperience.setContent("鲁襄公二十四年（公元前549年），孔子三岁的时候，叔梁纥病逝，葬于防。[5] 叔梁纥死后，颜征在失去庇佑，被叔梁纥正妻施氏所逐，于是带孔子庶兄孟皮与孔子至曲阜阙里，过着清贫的生活");
    }else if(id == 2){
      teachingExperience.setContent("鲁昭公五年（公元前537年），孔子日见其长，已意识到要努力学习做人与生活之本领，所以称自己虽然已经十五岁了，但志向在于做学问。[7]" );
    }else if(id == 3){
      teachingExperience.setContent("鲁昭公七年（公元前535年），孔子的母亲颜征在去世。这一年，季氏宴请士一级贵族，孔子去赴宴，被季氏家臣阳虎拒之门外。");
    }

    return teachingExperience;
  }

  /**
   * Three student cases with ids 1 to 3.
   */
  private Collection<StudentCase> getStudentCases() {
    Collection<StudentCase> studentCases = new ArrayList<StudentCase>();
    studentCases.add(getStudentCase(1));
    studentCases.add(getStudentCase(2));
    studentCases.add(getStudentCase(3));
    return studentCases;
  }

  /**
   * improve and grade are plain display strings, not numbers, so callers cannot compute with them.
   */
  private StudentCase getStudentCase(long id) {
    StudentCase studentCase = new StudentCase();
    studentCase.setId(id);
    if(id == 1){
      studentCase.setName("张良");
      studentCase.setSchool("儒家学堂");
      studentCase.setSubject("儒学");
      studentCase.setImprove("25分");
      studentCase.setGrade("高三");
      studentCase.setShare("他精通黄老之道。不留恋权位，晚年据说跟随赤松子云游。张良去世后，谥为文成侯。《史记·留侯世家》专门记载了张良的生平。汉初高祖刘邦在洛阳南宫评价他说：“夫运筹策帷帐之中，决胜于千里之外，吾不如子房。”[2-3]   表现出张良的机智谋划、文韬武略。后世敬其谋略出众，称其为“谋圣”。");
    }else if(id == 2){
      studentCase.setName("仲由");
      studentCase.setSchool("儒家学堂");
      studentCase.setSubject("政事");
      studentCase.setImprove("20分");
      studentCase.setGrade("高二");
      studentCase.setShare("孔子认为，正是因为仲由做到了这些，才使得“民尽力”、“民不偷”、“民不扰”，而国家富强，这显然是对仲由政绩的极高评价。");
    }else if(id == 3){
      studentCase.setName("颜回");
      studentCase.setSchool("儒家学堂");
      studentCase.setSubject("骑射");
      studentCase.setImprove("10分");
      studentCase.setGrade("初二");
      studentCase.setShare("颜回是孔子最得意的弟子，极富学问。《论语·雍也》说他“……一箪食，一瓢饮，在陋巷，人不堪其忧，回也不改其乐……”。为人谦逊好学，“不迁怒，不贰过”。他异常尊重老师，对孔子无事不从无言不悦。");
    }

    return studentCase;
  }




  /**
   * teacherId is not read; every teacher gets the same three comments, which differ only by id.
   */
  public List<CurriculumComment> getTeacherComments(long teacherId){
    List<CurriculumComment> curriculumComments = new ArrayList<CurriculumComment>();
    curriculumComments.add(getTeacherComment(1));
    curriculumComments.add(getTeacherComment(2));
    curriculumComments.add(getTeacherComment(3));
    return curriculumComments;
  }

  /**
   * All three comments are ONE_2_ONE, scored 4.8, from contact 1, and stamped with the current
   * time.
   */
  private CurriculumComment getTeacherComment(long id){
    CurriculumComment curriculumComment = new CurriculumComment();
    curriculumComment.setId(id);
    if(id == 1){
      curriculumComment.setCurriculumType(CurriculumType.ONE_2_ONE);
      curriculumComment.setCurriculumTime(LojaDateUtils.getNow());
      curriculumComment.setScore(4.8f);

      curriculumComment.setContact(getContact(1));
      curriculumComment.setContent("哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好");

    }else if(id == 2){
      curriculumComment.setCurriculumType(CurriculumType.ONE_2_ONE);
      curriculumComment.setCurriculumTime(LojaDateUtils.getNow());
      curriculumComment.setScore(4.8f);

      curriculumComment.setContact(getContact(1));
      curriculumComment.setContent("哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好");

    }else if(id == 3){
      curriculumComment.setCurriculumType(CurriculumType.ONE_2_ONE);
      curriculumComment.setCurriculumTime(LojaDateUtils.getNow());
      curriculumComment.setScore(4.8f);
      curriculumComment.setContact(getContact(1));
      curriculumComment.setContent("哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好哈哈哈哈哈哈哈好好好好");

    }
    return curriculumComment;
  }

  /**
   * The user starts as the id-2 user before branching, so ids 1 and anything outside 1 to 3 both
   * resolve to that user. Contact ids 2 and 3 map to users 3 and 4. The type is always STUDENT,
   * even for users who appear as teachers in getConversation.
   */
  private Contact getContact(long id) {

    Contact contact = new Contact();
    contact.setId(id);
    User user = getUser("18000000000");
    if(id == 1){
      user = getUser("18000000000");
    }else if(id == 2){
      user = getUser("18011111111");
    }else if(id == 3){
      user = getUser("18022222222");
    }

    contact.setType(ContactType.STUDENT);
    contact.setMemberId(user.getIdString());
    contact.setName(user.getRealName());
    contact.setPicture(user.getPicture());

    return contact;
  }

  /**
   * Three curriculums still waiting for a comment, each paired with a contact.
   */
  public List<UnCommentCurriculum> getUnCommentCurriculums(){
    List<UnCommentCurriculum> unCommentCurriculums = new ArrayList<UnCommentCurriculum>();
    unCommentCurriculums.add(getUnCommentCurriculum(1));
    unCommentCurriculums.add(getUnCommentCurriculum(2));
    unCommentCurriculums.add(getUnCommentCurriculum(3));
    return unCommentCurriculums;
  }

  /**
   * Pairs contact 2 with curriculum 1, contact 3 with curriculum 2 and contact 2 with curriculum
   * 4; an unmatched id leaves both unset.
   */
  private UnCommentCurriculum getUnCommentCurriculum(long id){
    UnCommentCurriculum unCommentCurriculum = new UnCommentCurriculum();
    unCommentCurriculum.setId(id);
    if(id == 1){
      unCommentCurriculum.setContact(getContact(2));
      unCommentCurriculum.setCurriculum(getCurriculum(1));
    }else if(id == 2){
      unCommentCurriculum.setContact(getContact(3));
      unCommentCurriculum.setCurriculum(getCurriculum(2));
    }else if(id == 3){
      unCommentCurriculum.setContact(getContact(2));
      unCommentCurriculum.setCurriculum(getCurriculum(4));
    }
    return unCommentCurriculum;
  }

  public void postLessonComment(CurriculumCommentParam postLessonCommentParam){

  }

  public void saveUserInfo() {

  }

  public void modifyPhone() {

  }

  public void getAreaFilters() {

  }



  /**
   * A single sample order, waiting for payment.
   */
  public List<EduOrder> getEduOrders(){
    List<EduOrder> orders = new ArrayList<EduOrder>();
    orders.add(getEduOrder(1));
    return orders;
  }

  /**
   * The pay amount equals unit price times hours: 1000 × 10 = 10000. Only id 1 is filled in; any
   * other id gets an order with just its id.
   */
  private EduOrder getEduOrder(long id) {
    EduOrder order = new EduOrder();
    order.setId(id);
    if(id == 1){
      order.setOrderStatus(OrderStatus.WAIT_FOR_PAY);
      order.setContact(getContact(2));
      order.setContent("课程内容，高一数学");
      order.setCurriculumType(CurriculumType.GROUP);
      order.setUnitPrice(1000);
      order.setHours(10);
      order.setPayAmount(10000);
      order.setNumber("number12332323");
      order.setCurriculums(getCurriculums());
    }
    return order;
  }

  private Collection<Curriculum> getCurriculums() {
    return null;
  }

  public EduOrder signUp(){
    return null;
  }

  public OrderOverview getOrderOverview(){
    return null;
  }

  public EduOrder cancelOrder(){
    return null;
  }

  public String signPayInfo(){
    return null;
  }




  public List<Coupon> getAndSaveCoupons() {
    return null;
  }

  public EduOrder getOrder(long orderId) {
    return null;
  }

}
